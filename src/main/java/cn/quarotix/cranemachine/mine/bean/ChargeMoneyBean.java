package cn.quarotix.cranemachine.mine.bean;

import java.util.List;

/**
 * coin is the user's balance; charge and presenter are the coin packages, each ordered by id.
 */
public class ChargeMoneyBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String coin;
        public List<ChargeBean> charge;
        public List<PresenterBean> presenter;

        public static class ChargeBean {
            public String id;
            public String money;
            public String coin;
            public String give;
        }

        public static class PresenterBean {
            public String id;
            public String name;
            public String money;
            public String coin;
            public String give;
        }
    }
}
