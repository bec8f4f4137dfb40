// Stand-in for Glide, which needs AndroidX.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class Glide {
    private File file;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide asBitmap() {
        return this;
    }

    public Glide load(File file) {
        this.file = file;
        return this;
    }

    /**
     * Decodes at once on the calling thread; Glide loads asynchronously.
     */
    public void into(SimpleTarget<Bitmap> target) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            target.onResourceReady(bitmap, null);
        } else {
            target.onLoadFailed(null);
        }
    }
}
