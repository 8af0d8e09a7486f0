/*
 * Callback with no arguments, signalling that a coin exchange succeeded.
 */
package cn.quarotix.cranemachine.mine.interfaces;

public interface ExchangeCoinSucessListener {
    public void exchangeCoinSucess();
}
