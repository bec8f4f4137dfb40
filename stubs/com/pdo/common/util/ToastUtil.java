// Stand-in for the maker's library (not served).
package com.pdo.common.util;

import android.content.Context;
import android.widget.Toast;

import com.pdo.common.view.ActivityManager;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        showToast(ActivityManager.getActivityStack().peek(), text);
    }
}
