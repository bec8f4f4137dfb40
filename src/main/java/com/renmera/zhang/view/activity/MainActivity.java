/*
 * Home screen whose two entries both open ActivityPicPicker, storing PIC_FROM in the Bundle so the
 * picker knows which flow was chosen.
 */
package com.renmera.zhang.view.activity;

import android.os.Bundle;
import android.view.View;

import com.pdo.common.util.OnMultiClickListener;
import com.renmera.zhang.Constant;
import com.renmera.zhang.R;
import com.renmera.zhang.view.activity.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void init() {
        // One listener instance serves both entries; it branches on the clicked view's id.
        OnMultiClickListener listener = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle mBundle = new Bundle();
                // Any view other than tvJoint, which here can only be tvDialogue, maps to
                // PIC_FROM_DIALOGUE.
                mBundle.putInt(Constant.IntentKeys.PIC_FROM, v.getId() == R.id.tvJoint
                        ? Constant.Defination.PIC_FROM_JOINT : Constant.Defination.PIC_FROM_DIALOGUE);
                // false keeps the home screen open beneath the picker.
                redirectTo(ActivityPicPicker.class, false, mBundle);
            }
        };
        findViewById(R.id.tvJoint).setOnClickListener(listener);
        findViewById(R.id.tvDialogue).setOnClickListener(listener);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }
}
