/*
 * Deletes a file by path and reports the outcome through a callback with separate success and
 * error branches.
 */
package com.renmera.zhang.util.screenshot;

import java.io.File;

public class ScreenshotUtils {

    public static void deleteHistory(String path, IHistoryDelete iHistoryDelete) {
        if (new File(path).delete()) {
            iHistoryDelete.onSuccess();
        } else {
            iHistoryDelete.onError();
        }
    }

    public interface IHistoryDelete {
        void onSuccess();

        void onError();
    }
}
