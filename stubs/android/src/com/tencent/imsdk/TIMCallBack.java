/** Stand-in for the IM SDK's callback (not served by a registry). */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
