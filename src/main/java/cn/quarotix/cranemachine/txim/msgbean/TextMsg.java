package cn.quarotix.cranemachine.txim.msgbean;

import cn.quarotix.cranemachine.home.bean.NewNotice;

/**
 * The JSON carried by an IM text message. type 11 = your game is ready, 12 = new notice,
 * 15 = room status change.
 */
public class TextMsg {
    public int type;
    public String user_id;
    public String room_id;
    public String room_ids;
    public String status;
    public String game_id;
    public String name;
    public String avatar;
    public NewNotice new_notice;
}
