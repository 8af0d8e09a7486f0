/*
 * Turns incoming IM messages into TextMsg callbacks. When a notifying Observable passes a
 * TIMMessage, update parses each text element's text as JSON with one shared Gson. It skips
 * elements that are not text, fail to parse or parse to null, and posts each remaining TextMsg to
 * the main thread. Subclasses implement onNewTextMsg and receive the TIMMessage together with its
 * parsed TextMsg.
 */
package cn.quarotix.cranemachine.txim.observer;

import android.os.Handler;
import android.os.Looper;

import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.txim.msgbean.TextMsg;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.Observable;
import java.util.Observer;

/**
 * Observes MessageEvent: each text element of an incoming message is parsed as a TextMsg and
 * handed to onNewTextMsg on the main thread.
 */
public abstract class TextMsgObserver implements Observer {
    /**
     * One Gson instance is shared by all observers; Gson is thread-safe, so concurrent updates can
     * use it.
     */
    private static final Gson sGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification argument, including null, is ignored.
        if (!(arg instanceof TIMMessage)) {
            return;
        }
        final TIMMessage message = (TIMMessage) arg;
        // A message with several text elements yields one callback per element, posted in element
        // order.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() != TIMElemType.Text) {
                continue;
            }
            final TextMsg textMsg;
            // A bad element is logged and skipped, so the message's other elements are still
            // delivered.
            try {
                textMsg = sGson.fromJson(((TIMTextElem) elem).getText(), TextMsg.class);
            } catch (Exception e) {
                LogPlus.e("bad text msg: " + e);
                continue;
            }
            if (textMsg == null) {
                continue;
            }
            // update may run on the IM thread; posting keeps onNewTextMsg on the main thread,
            // where views can be touched.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onNewTextMsg(message, textMsg);
                }
            });
        }
    }

    public abstract void onNewTextMsg(TIMMessage message, TextMsg textMsg);
}
