/*
 * Callback with no arguments, signalling that a send succeeded.
 */
package cn.quarotix.cranemachine.mine.interfaces;

public interface SendSucessListener {
    public void sendSucess();
}
