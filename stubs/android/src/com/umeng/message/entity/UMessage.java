/** Stand-in for the push SDK's message (not served by a registry). */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String custom;
    public String after_open;
    public Map<String, String> extra = new HashMap<>();

    @Override
    public String toString() {
        return "UMessage{title=" + title + ", text=" + text + ", custom=" + custom
                + ", after_open=" + after_open + ", extra=" + extra + "}";
    }
}
