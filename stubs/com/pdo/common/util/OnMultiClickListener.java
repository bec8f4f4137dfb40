// Stand-in for the maker's library (not served).
package com.pdo.common.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private long last;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (last == 0 || now - last > 1000) {
            last = now;
            onMultiClick(v);
        }
    }
}
