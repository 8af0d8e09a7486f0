/*
 * Answer of the room_info request. It carries code and msg like the common answer, with the room
 * itself in data.
 */
package cn.quarotix.cranemachine.game.bean;

import java.io.Serializable;

/**
 * now_user is null while nobody plays; status follows HomeItem's room states.
 */
public class RoomInfoBean {

    public String msg;
    public int code;
    public Info data;

    /**
     * Serializable so GameActivity can pass it in an intent. Its nested types must be Serializable
     * too, or writing it fails.
     */
    public static class Info implements Serializable {
        public String room_id;
        public String room_name;
        public int status;
        public String giftname;
        public String gifticon;
        public int spendcoin;
        public int wait_nums;
        public int audience;
        public NowUser now_user;
        public NowGame now_game;

        public static class NowUser implements Serializable {
            public String id;
            public String user_nicename;
            public String avatar;
        }

        public static class NowGame implements Serializable {
            public String id;
        }
    }
}
