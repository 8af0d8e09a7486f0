/** Stand-in for the IM SDK's message element (not served by a registry). */
package com.tencent.imsdk;

public class TIMElem {

    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
