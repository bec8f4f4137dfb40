/*
 * Shows the device's local images in a three-column grid for multi-selection, then hands the
 * chosen set to one of two follow-up screens. The launching bundle's picFrom value decides which
 * screen gets the selection and how many images it needs. init first checks for storage
 * permission, and only then calls initPhoto and initNext. The adapter's check map is copied into
 * pickMap on each item click, and the next button reads it from there. Scanned images come back on
 * a Handler as a message whose what is 1.
 */
package com.renmera.zhang.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pdo.common.util.OnMultiClickListener;
import com.pdo.common.util.ToastUtil;
import com.renmera.zhang.Constant;
import com.renmera.zhang.R;
import com.renmera.zhang.bean.CheckBitmapMapBean;
import com.renmera.zhang.bean.PhotoPickBean;
import com.renmera.zhang.util.DialogUtil;
import com.renmera.zhang.util.UMUtil;
import com.renmera.zhang.util.file.img.ImageScanHelper;
import com.renmera.zhang.view.activity.base.BaseActivity;
import com.renmera.zhang.view.adapter.AdapterPhotoPicker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ActivityPicPicker extends BaseActivity {

    private RecyclerView rvPhoto;
    private AdapterPhotoPicker pickAdapter;
    /**
     * Starts empty and is replaced by the list carried in the scan message.
     */
    private List<PhotoPickBean> photoList = new ArrayList<>();
    private Thread ablumThread;

    private TextView tvNormalTitle, tvPick;
    private LinearLayout llNext;
    /**
     * Stays null until the first item click, so tapping next before any tap only shows the "pick
     * photos" toast; afterwards it holds whatever map the adapter returns, even an empty one.
     */
    private LinkedHashMap<Integer, PhotoPickBean> pickMap;
    /**
     * Compared against PIC_FROM_JOINT and PIC_FROM_DIALOGUE in the next handler; any other value
     * builds the bundle but goes nowhere.
     */
    private int picFrom;


    @Override
    protected void init() {
        tvNormalTitle = findViewById(R.id.tvNormalTitle);
        rvPhoto = findViewById(R.id.rvPhoto);
        tvPick = findViewById(R.id.tvPick);
        llNext = findViewById(R.id.llNext);
        // Without the bundle there is no destination to choose, so the screen shows an error toast
        // and closes.
        Bundle mBundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (mBundle != null) {
            picFrom = mBundle.getInt(Constant.IntentKeys.PIC_FROM);
            tvNormalTitle.setText("相册");
            tvPick.setText("已选择0张");

            // Both storage permissions must already be granted; if the request is denied, only a
            // toast appears and neither the grid nor the next button is set up.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initPhoto();
                        initNext();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showLong("请手动开启存储权限!");
                    }
                }).request();
            } else {
                initPhoto();
                initNext();
            }
        } else {
            ToastUtil.showToast(this, "加载失败，请重新尝试");
            back();
        }
    }

    private void initNext() {
        llNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only null is checked here, so the joint path accepts any map size, including
                // zero after every item is unchecked.
                if (pickMap != null) {
                    Bundle mBundle = new Bundle();
                    CheckBitmapMapBean mapBean = new CheckBitmapMapBean();
                    mapBean.setPickBmp(pickMap);
                    mBundle.putSerializable(Constant.IntentKeys.PIC_MAP, mapBean);
                    if (picFrom == Constant.Defination.PIC_FROM_JOINT) {
                        redirectTo(ActivityPicJoint.class, true, mBundle);
                        UMUtil.getInstance(ActivityPicPicker.this).functionAction("PHOTO", "选择" + pickMap.size() + "张照片到拼接长图");
                    } else if (picFrom == Constant.Defination.PIC_FROM_DIALOGUE) {
                        // The dialogue screen needs at least two images: with one picked, a toast
                        // appears and the user stays here; with three, it redirects and logs
                        // "选择3张照片到台词拼接".
                        if (pickMap.size() >= 2) {
                            redirectTo(ActivityPicDialogue.class, true, mBundle);
                            UMUtil.getInstance(ActivityPicPicker.this).functionAction("PHOTO", "选择" + pickMap.size() + "张照片到台词拼接");
                        } else {
                            ToastUtil.showToast(ActivityPicPicker.this, "请选择2张以上照片");
                        }
                    }
                } else {
                    ToastUtil.showToast(ActivityPicPicker.this, "请选择照片");
                }
            }
        });
    }

    private void initPhoto() {
        // The adapter is assigned inside the call, so pickAdapter is set before the listener below
        // is attached.
        rvPhoto.setAdapter(pickAdapter = new AdapterPhotoPicker(this));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(manager);

        pickAdapter.setIPhotoPicker(new AdapterPhotoPicker.IPhotoPicker() {
            @Override
            public void clickItem(int position) {
                // Re-read on every click so the count label and the next button see the latest
                // selection.
                pickMap = pickAdapter.getCheckMap();
                if (pickMap != null) {
                    tvPick.setText("已选择" + pickMap.size() + "张");
                }
            }

            @Override
            public void clickCamera() {

            }
        });
        //扫描本地图片
        DialogUtil.showLoading(this);
        // The no-argument Handler runs handleMessage on the looper of the thread that created it.
        ImageScanHelper.INSTANCE.start(this, new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only what == 1 carries a list; an empty list leaves the adapter without data.
                if (msg.what == 1) {
                    photoList = (List<PhotoPickBean>)msg.obj;
                    if (photoList.size()>0) {
                        pickAdapter.setDataList(photoList);
                    }
                }
                // Runs for every message, so the loading dialog closes even when no list arrives.
                DialogUtil.dismissLoading();
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_pic_picker;
    }
}
