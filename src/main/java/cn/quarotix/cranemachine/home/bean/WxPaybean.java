/*
 * Holds a payment response whose data carries the signed fields for a payment request.
 */
package cn.quarotix.cranemachine.home.bean;

import com.google.gson.annotations.SerializedName;

public class WxPaybean {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public String appid;
        public String noncestr;
        /**
         * The JSON key is "package", a reserved Java word, so Gson maps it onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String paySign;
    }
}
