/*
 * Shows and hides blocking progress dialogs and shows a one-button notice on a given Activity.
 * Each show call stores its dialog in a static field that the matching dismiss call closes. So a
 * show must come before its dismiss, and a second show overwrites the stored dialog without
 * closing the first.
 */
package com.renmera.zhang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class DialogUtil {

    private static ProgressDialog loading, loadingSmall;

    public static void showLoading(Activity activity) {
        loading = ProgressDialog.show(activity, null, "加载中...");
    }

    public static void dismissLoading() {
        loading.dismiss();
    }

    public static void showLoadingSmall(Activity activity, String text) {
        loadingSmall = ProgressDialog.show(activity, null, text);
    }

    public static void dismissLoadingSmall() {
        loadingSmall.dismiss();
    }

    // No ad service here.
    public static void showNoticeWithAd(Activity activity, String text, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("确定", listener).show();
    }
}
