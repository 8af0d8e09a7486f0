/*
 * Holds a response whose data is a plain list of strings.
 */
package cn.quarotix.cranemachine.home.bean;

import java.util.List;

public class GetQuickBean {
    public int code;
    public String msg;
    public List<String> data;
}
