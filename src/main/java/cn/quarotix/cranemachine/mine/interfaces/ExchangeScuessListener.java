/*
 * Callback with no arguments, signalling that a gift exchange succeeded.
 */
package cn.quarotix.cranemachine.mine.interfaces;

public interface ExchangeScuessListener {
    public void ExchangeScuess();
}
