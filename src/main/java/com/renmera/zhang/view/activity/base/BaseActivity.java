/*
 * Base for all screens. onCreate pushes the Activity onto a shared activity stack, sets the
 * subclass's layout and only then calls init, so init can always find its views. onDestroy removes
 * the Activity from the stack again.
 */
package com.renmera.zhang.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pdo.common.view.ActivityManager;
import com.renmera.zhang.Constant;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getActivityStack().push(this);
        setContentView(setLayout());
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getActivityStack().remove(this);
        super.onDestroy();
    }

    protected abstract void init();

    protected abstract int setLayout();

    protected void back() {
        finish();
    }

    protected void redirectTo(Class<?> cls) {
        redirectTo(cls, false, null);
    }

    protected void redirectTo(Class<?> cls, boolean finishThis, Bundle bundle) {
        // The Bundle is stored under the BUNDLE key even when null; screens read their inputs from
        // there.
        startActivity(new Intent(this, cls).putExtra(Constant.IntentKeys.BUNDLE, bundle));
        // Finishing after the launch keeps the current screen out of the back stack.
        if (finishThis) {
            back();
        }
    }
}
