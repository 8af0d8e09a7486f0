/** Stand-in for the sharing SDK's config flags (not served by a registry). */
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;
}
