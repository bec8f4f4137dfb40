/*
 * Displays one image file, either just saved or picked from history, in a zoomable PhotoView, and
 * offers share, home and delete-record actions. The image path and picFrom come from the launching
 * bundle. picFrom sets the title, whether a save notice appears, whether the delete text shows,
 * and whether loading waits one second. A loading dialog opens before loadPic runs, and both Glide
 * callbacks close it. Share sends the image through a system chooser. Delete removes the record
 * through ScreenshotUtils and then closes the screen, opening MainActivity first when no other
 * activity is on the stack.
 */
package com.renmera.zhang.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.pdo.common.util.LogUtil;
import com.pdo.common.util.OnMultiClickListener;
import com.pdo.common.util.ToastUtil;
import com.pdo.common.view.ActivityManager;
import com.renmera.zhang.AppConfig;
import com.renmera.zhang.Constant;
import com.renmera.zhang.R;
import com.renmera.zhang.event.EventPicResultHome;
import com.renmera.zhang.util.DialogUtil;
import com.renmera.zhang.util.StatusBarUtil;
import com.renmera.zhang.util.screenshot.ScreenshotUtils;
import com.renmera.zhang.view.activity.base.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ActivityPicResult extends BaseActivity {

    /**
     * Read from PIC_URL_LOCAL; loading, sharing and deleting all use this same path.
     */
    private String imgPath;
    /**
     * Defaults to 0 when the bundle has no PIC_FROM entry, which counts as a plain save result.
     */
    private int picFrom;

    private LinearLayout llShare, llHome;
    private ImageView ivBack;
    private PhotoView vPhoto;
    private RelativeLayout rlTitleAll;
    private TextView tvNormalTitle, tvRightText;
    private View vTopSpan;


    @Override
    protected void init() {
        llShare = findViewById(R.id.llShare);
        ivBack = findViewById(R.id.ivBack);
        vPhoto = findViewById(R.id.vPhoto);
        llHome = findViewById(R.id.llHome);
        tvNormalTitle = findViewById(R.id.tvNormalTitle);
        rlTitleAll = findViewById(R.id.rlTitleAll);
        tvRightText = findViewById(R.id.tvRightText);
        vTopSpan = findViewById(R.id.vTopSpan);

        rlTitleAll.setBackgroundColor(getResources().getColor(R.color.black_transparent_80));
        ivBack.setVisibility(View.GONE);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextColor(getResources().getColor(R.color.gray));
        tvRightText.setText("删除记录");
        tvNormalTitle.setText("保存成功");
        tvNormalTitle.setTextColor(getResources().getColor(R.color.white));
        // The spacer's height is the y110 dimension plus the status bar height; for example, 110
        // px plus 63 px gives 173 px.
        vTopSpan.getLayoutParams().height = (int) getResources().getDimension(R.dimen.y110) + StatusBarUtil.getStatusBarHeight(this);


        Bundle mBundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        // With no bundle nothing loads and no button is wired, but the screen stays open.
        if (mBundle != null) {
            // Any exception during setup shows an error toast and closes the screen.
            try {
                imgPath = mBundle.getString(Constant.IntentKeys.PIC_URL_LOCAL);

                picFrom = mBundle.getInt(Constant.IntentKeys.PIC_FROM, 0);
                // Opened before every branch; only the Glide callbacks in loadPic close it.
                DialogUtil.showLoadingSmall(ActivityPicResult.this, "图片加载中...");
                // History views keep the delete text visible and skip the save notice.
                if (picFrom == Constant.Defination.PIC_FROM_HISTORY) {
                    tvNormalTitle.setText("近期作品");
                    loadPic();
                } else {
                    DialogUtil.showNoticeWithAd(ActivityPicResult.this, "保存成功，请到手机相册查看", null);
                    // Screenshot results hide delete and wait 1000 ms before loading, skipping the
                    // load if the activity was destroyed in the meantime.
                    if (picFrom == Constant.Defination.PIC_FROM_SCREEN_SHOT) {
                        tvRightText.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroyed()) loadPic();
                            }
                        }, 1000);
                    } else {
                        loadPic();
                    }
                }
                LogUtil.e(AppConfig.APP_TAG + "ActivityPicResult", imgPath);

                initShare();

                initHome();

                initDeleteHistory();
            } catch (Exception e) {
                ToastUtil.showToast(this, "加载失败，请重新尝试");
                back();
            }
        }
    }

    private void loadPic() {
        // The image is decoded as a Bitmap straight from the file path and set on the PhotoView.
        Glide.with(ActivityPicResult.this).asBitmap().load(new File(imgPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                vPhoto.setImageBitmap(resource);
                DialogUtil.dismissLoadingSmall();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Closing the dialog here keeps a failed load from leaving the spinner up.
                DialogUtil.dismissLoadingSmall();
            }
        });
    }

    private void initDeleteHistory() {
        tvRightText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The UI is only updated once the callback reports the result.
                ScreenshotUtils.deleteHistory(imgPath, new ScreenshotUtils.IHistoryDelete() {
                    @Override
                    public void onSuccess() {
                        // Hidden at once so the same record cannot be deleted twice while the
                        // close is pending.
                        tvRightText.setVisibility(View.GONE);
                        ToastUtil.showToast(ActivityPicResult.this, "成功删除该记录");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // When this is the only activity on the stack, MainActivity opens
                                // before this one closes, so the app is not left with no screen.
                                if (ActivityManager.getActivityStack().size() == 1) {
                                    redirectTo(MainActivity.class);
                                    back();
                                } else {
                                    back();
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(ActivityPicResult.this, "删除失败，请重新尝试");
                    }
                });
            }
        });
    }

    private void initHome() {
        llHome.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Posted before closing so other subscribers can react to the return home.
                EventBus.getDefault().post(new EventPicResultHome());
                back();
            }
        });
    }

    private void initShare() {
        llShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                try {
                    Uri uri = null;
                    // On API 24+ share through a MediaStore content Uri instead of a file Uri
                    if ((getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // insertImage copies the file into MediaStore and returns a content Uri
                        // string; if it returns null, Uri.parse throws, and the catch below shows
                        // a toast.
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imgPath, "", null));
                    } else {
                        uri = Uri.fromFile(new File(imgPath));
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // Grants the receiving app access to the shared Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "分享"));
                } catch (Exception e) {
                    // Any failure while building or starting the share ends here, and the screen
                    // stays open.
                    ToastUtil.showToast("获取资源失败，无法分享");
                }
            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_pic_result;
    }
}
