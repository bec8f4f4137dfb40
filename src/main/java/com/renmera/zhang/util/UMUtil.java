/*
 * Lazily creates one shared instance that forwards an event id and label to MobclickAgent.
 */
package com.renmera.zhang.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMUtil {

    private static UMUtil instance;
    private Context context;

    public static UMUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UMUtil();
            // Keeps the application context, so the static instance holds no Activity; later calls
            // reuse it whatever context they pass.
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void functionAction(String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
