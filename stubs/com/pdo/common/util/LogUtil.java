// Stand-in for the maker's library (not served).
package com.pdo.common.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
