/*
 * Looks up the framework's status_bar_height dimension resource in the android package and returns
 * its size in whole pixels.
 */
package com.renmera.zhang.util;

import android.content.Context;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }
}
