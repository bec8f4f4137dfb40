/*
 * Defines one app-wide string constant, APP_TAG; nothing else.
 */
package com.renmera.zhang;

public class AppConfig {
    public static final String APP_TAG = "zhang_";
}
