/*
 * Callback that passes a single result string from a service send.
 */
package cn.quarotix.cranemachine.mine.interfaces;

public interface ServiceSendLinstener {
    public void sendService(String result);
}
