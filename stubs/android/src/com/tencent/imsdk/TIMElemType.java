/** Stand-in for the IM SDK's element types (not served by a registry). */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Custom
}
