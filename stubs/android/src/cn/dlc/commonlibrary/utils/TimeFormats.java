/** Stand-in for the maker's common library (not served): shared date formats. */
package cn.dlc.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormats {
    public static final SimpleDateFormat FORMAT_5 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
}
