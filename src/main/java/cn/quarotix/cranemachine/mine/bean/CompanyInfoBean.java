/*
 * Reply whose data is a single string rather than an object.
 */
package cn.quarotix.cranemachine.mine.bean;

public class CompanyInfoBean {

    public String msg;
    public int code;
    public String data;
}
