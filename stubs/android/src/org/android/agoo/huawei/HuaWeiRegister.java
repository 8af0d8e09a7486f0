/** Stand-in for the push SDK's vendor channel registration (not served by a registry): no vendor channel, nothing to register. */
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
