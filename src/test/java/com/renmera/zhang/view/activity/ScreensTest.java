/*
 * Robolectric tests that drive the screens end to end. One path goes from the main screen through
 * the picker to the joint or dialogue screen. Others cover the result screen's screenshot, share,
 * home and delete actions. Helpers chain screens by asserting that each started Intent names the
 * expected class and then building that Activity from it. Before each test the shared activity
 * stack is cleared and a 20 by 5 PNG is written to the cache dir, and the result screens open it
 * by path.
 */
package com.renmera.zhang.view.activity;

import static android.Manifest.permission.*;
import static com.renmera.zhang.Constant.Defination.*;
import static com.renmera.zhang.Constant.IntentKeys.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.widget.*;

import com.pdo.common.view.ActivityManager;
import com.renmera.zhang.R;
import com.renmera.zhang.event.EventPicResultHome;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Path of the PNG written before each test; tests pass it as PIC_URL_LOCAL.
     */
    private final String image = getApplication().getCacheDir() + "/saved.png";
    /**
     * Set by onHome once an EventPicResultHome is posted while this object is registered.
     */
    private Object home;

    @Before
    public void writeImage() throws IOException {
        // The static stack outlives single tests, so it is cleared to keep earlier Activities from
        // sitting on top.
        ActivityManager.getActivityStack().clear();
        // 20 pixels wide, so later checks can recognise this image by width alone.
        Bitmap.createBitmap(20, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
    }

    @Subscribe
    public void onHome(EventPicResultHome event) {
        home = event;
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        // Fails unless the Intent targets the expected class, then creates, starts and resumes
        // that Activity with the same Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, int picFrom, String path) {
        Bundle bundle = new Bundle();
        bundle.putInt(PIC_FROM, picFrom);
        bundle.putString(PIC_URL_LOCAL, path);
        // Inputs go inside a Bundle under BUNDLE, matching how BaseActivity.redirectTo passes
        // them.
        return follow(new Intent(getApplication(), screen).putExtra(BUNDLE, bundle), screen);
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Gives the Intent started by the click, or null if the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Runs main-looper tasks due within the next millis, including delayed posts.
        ShadowLooper.idleMainLooper(millis);
    }

    private static int width(Object view) {
        // The drawable's intrinsic width tells which test bitmap a view shows.
        return ((ImageView) view).getDrawable().getIntrinsicWidth();
    }

    private static ActivityPicPicker picker(int entry) throws Exception {
        // Inserts images 10, 20 and 30 pixels wide, so each grid cell can be identified by width.
        for (int width = 10; width <= 30; width += 10) {
            Media.insertImage(getApplication().getContentResolver(), Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888), null, null);
        }
        // Grants storage access so the picker proceeds past its permission check.
        shadowOf(getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Main needs no inputs, so -1 and null fill the Bundle; clicking the entry must start the
        // picker.
        ActivityPicPicker picker = follow(click(open(MainActivity.class, -1, null), entry), ActivityPicPicker.class);
        // Polls until the loading dialog closes, sleeping for the background scan and idling the
        // looper to deliver its result; after 100 rounds the assert fails.
        for (int i = 0; ShadowDialog.getLatestDialog().isShowing(); i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
            idle(100);
        }
        return picker;
    }

    @Test
    public void picksPhotosIntoTheLongImageInPickOrder() throws Exception {
        ActivityPicPicker picker = picker(R.id.tvJoint);
        GridView rvPhoto = picker.findViewById(R.id.rvPhoto);
        // The second tap on 1 deselects it, leaving 2 then 0 in pick order.
        for (int i : new int[]{2, 1, 0, 1}) {
            rvPhoto.getChildAt(i).performClick();
        }
        // Expects the count label to report two photos.
        assertEquals("已选择2张", ((TextView) picker.findViewById(R.id.tvPick)).getText().toString());
        LinearLayout llJoint = follow(click(picker, R.id.llNext), ActivityPicJoint.class).findViewById(R.id.llJoint);
        // The joint screen must list photo 2 first and photo 0 second, following pick order, not
        // grid order.
        assertEquals(width(rvPhoto.getChildAt(2)), width(llJoint.getChildAt(0)));
        assertEquals(width(rvPhoto.getChildAt(0)), width(llJoint.getChildAt(1)));
        // The first analytics line logged under MobclickAgent must carry the two-photo joint
        // label.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.contains("选择2张照片到拼接长图"));
    }

    @Test
    public void pickerErrorsThenDialogueWithTwoPhotos() throws Exception {
        // Without a BUNDLE extra the picker shows a load error toast and finishes.
        assertTrue(Robolectric.setupActivity(ActivityPicPicker.class).isFinishing());
        assertEquals("加载失败，请重新尝试", ShadowToast.getTextOfLatestToast());
        open(ActivityPicPicker.class, PIC_FROM_DIALOGUE, null);
        // Storage is not granted yet here, so a toast asks the user to enable it.
        assertEquals("请手动开启存储权限!", ShadowToast.getTextOfLatestToast());
        ActivityPicPicker picker = picker(R.id.tvDialogue);
        GridView rvPhoto = picker.findViewById(R.id.rvPhoto);
        click(picker, R.id.llNext);
        // Next with nothing picked must prompt for a photo.
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        rvPhoto.getChildAt(0).performClick();
        // Advancing 1500 ms puts the next click past OnMultiClickListener's 1000 ms window.
        idle(1500);
        click(picker, R.id.llNext);
        // The dialogue flow rejects a single photo.
        assertEquals("请选择2张以上照片", ShadowToast.getTextOfLatestToast());
        rvPhoto.getChildAt(1).performClick();
        idle(1500);
        LinearLayout llJoint = follow(click(picker, R.id.llNext), ActivityPicDialogue.class).findViewById(R.id.llJoint);
        // Both picked photos must appear in the stacked layout.
        assertEquals(2, llJoint.getChildCount());
    }

    @Test
    public void resultShowsAScreenshotASecondLater() {
        ActivityPicResult result = open(ActivityPicResult.class, PIC_FROM_SCREEN_SHOT, image);
        // A screenshot result shows the saved notice at once.
        assertEquals("保存成功，请到手机相册查看", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        idle(1000);
        // The image is expected in vPhoto only after 1000 ms; width 20 proves it is the written
        // file.
        assertEquals(20, width(result.findViewById(R.id.vPhoto)));
    }

    @Test
    public void resultSharesTheImageThroughMediaStore() throws Exception {
        // Share starts a chooser whose EXTRA_INTENT is the send Intent; its EXTRA_STREAM URI must
        // open through the content resolver as the same 20-pixel image.
        Intent send = click(open(ActivityPicResult.class, PIC_FROM_JOINT, image), R.id.llShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(20, BitmapFactory.decodeStream(getApplication().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))).getWidth());
    }

    @Test
    public void resultHomeTellsSubscribersThenCloses() {
        // Registers this object so onHome receives the event the home action posts.
        EventBus.getDefault().register(this);
        ActivityPicResult result = open(ActivityPicResult.class, PIC_FROM_JOINT, image);
        click(result, R.id.llHome);
        assertNotNull(home);
        // The result screen must also finish after posting.
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultDeletesTheRecord() {
        ActivityPicResult result = open(ActivityPicResult.class, PIC_FROM_JOINT, image);
        click(result, R.id.tvRightText);
        // tvRightText deletes the file named by PIC_URL_LOCAL.
        assertFalse(new File(image).exists());
        idle(500);
        // After 500 ms the result screen must have started MainActivity.
        follow(shadowOf(result).getNextStartedActivity(), MainActivity.class);
        // A path beneath a regular file cannot be deleted, so the failure toast must show.
        click(open(ActivityPicResult.class, PIC_FROM_JOINT, image + "/none"), R.id.tvRightText);
        assertEquals("删除失败，请重新尝试", ShadowToast.getTextOfLatestToast());
    }
}
