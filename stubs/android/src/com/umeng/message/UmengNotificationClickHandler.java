/** Stand-in for the push SDK's notification click handler (not served by a registry). */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Called for a clicked notification whose action is custom. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
