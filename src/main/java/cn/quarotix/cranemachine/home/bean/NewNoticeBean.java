/*
 * Holds a response whose data is a list of NewNotice entries.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

public class NewNoticeBean {

    public String msg;
    public int code;
    public List<NewNotice> data;


}
