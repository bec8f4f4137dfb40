/*
 * Shows the picked photos stacked vertically in one LinearLayout, taking the selection from the
 * Bundle a caller put under BUNDLE.
 */
package com.renmera.zhang.view.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmera.zhang.Constant;
import com.renmera.zhang.R;
import com.renmera.zhang.bean.CheckBitmapMapBean;
import com.renmera.zhang.bean.PhotoPickBean;
import com.renmera.zhang.view.activity.base.BaseActivity;

public class ActivityPicJoint extends BaseActivity {

    @Override
    protected void init() {
        LinearLayout llJoint = findViewById(R.id.llJoint);
        // Precondition: the launching Intent carries a Bundle under BUNDLE that holds a
        // CheckBitmapMapBean under PIC_MAP.
        CheckBitmapMapBean mapBean = (CheckBitmapMapBean) getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE)
                .getSerializable(Constant.IntentKeys.PIC_MAP);
        // LinkedHashMap values follow pick order: taps on 2, 1, 0, then 1 again leave photo 2 on
        // top and photo 0 below it.
        for (PhotoPickBean bean : mapBean.getPickBmp().values()) {
            ImageView ivPhoto = new ImageView(this);
            // Lets each view take its bitmap's aspect ratio instead of a fixed height.
            ivPhoto.setAdjustViewBounds(true);
            ivPhoto.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            llJoint.addView(ivPhoto);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pic_joint;
    }
}
