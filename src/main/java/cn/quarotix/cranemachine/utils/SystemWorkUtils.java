package cn.quarotix.cranemachine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text from times in milliseconds.
 */
public class SystemWorkUtils {

    /**
     * e.g. "03-05 14:30".
     */
    public static String changeTimeFormat(long ms) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    /**
     * ms is a number in text, e.g. "1520000000000" gives "2018-03-02".
     */
    public static String getDate(String ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(ms)));
    }
}
