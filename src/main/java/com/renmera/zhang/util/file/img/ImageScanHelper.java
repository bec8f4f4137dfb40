/*
 * Queries the external image store on a new thread and hands the file paths, newest first, to the
 * caller's Handler as message what 1 with the list as obj. The caller must handle that message on
 * the Handler's looper.
 */
package com.renmera.zhang.util.file.img;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;

import com.renmera.zhang.bean.PhotoPickBean;

import java.util.ArrayList;
import java.util.List;

public enum ImageScanHelper {
    INSTANCE;

    public void start(final Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhotoPickBean> list = new ArrayList<>();
                // Only the DATA column is requested, so column 0 holds the file path; DATE_ADDED
                // DESC puts the most recently added images first.
                Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                        new String[]{Media.DATA}, null, null, Media.DATE_ADDED + " DESC");
                while (cursor.moveToNext()) {
                    list.add(new PhotoPickBean(cursor.getString(0)));
                }
                cursor.close();
                // Posting through the Handler moves the list off this worker thread to the
                // Handler's own looper.
                handler.obtainMessage(1, list).sendToTarget();
            }
        }).start();
    }
}
