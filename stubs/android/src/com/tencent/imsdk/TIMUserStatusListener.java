/** Stand-in for the IM SDK's user status listener (not served by a registry). */
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
