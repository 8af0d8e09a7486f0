/** Stand-in for the app maker's IM message event (not served by a registry): hands incoming IM messages to observers. */
package cn.dlc.imsdk.event;

import com.tencent.imsdk.TIMMessage;

import java.util.Observable;

public class MessageEvent extends Observable {

    private static final MessageEvent sInstance = new MessageEvent();

    public static MessageEvent getInstance() {
        return sInstance;
    }

    /** Posts one incoming message to every observer. */
    public void onNewMessage(TIMMessage msg) {
        setChanged();
        notifyObservers(msg);
    }
}
