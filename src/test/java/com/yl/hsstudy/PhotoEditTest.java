/*
 * A Robolectric test that drives the photo editor from the photo browser through a filter, a
 * sticker and two kinds of label, checking the result on screen. Before opening any screen it
 * writes a real PNG to app storage and registers a MediaStore provider whose query returns one row
 * pointing at that file. It also grants storage, camera, audio and phone-state permissions and
 * reports a GL ES configuration to the ActivityManager shadow. The tap helper sends a down and up
 * pair at a point inside a view and then idles, so the editor's overlay reacts before the next
 * check.
 */
package com.yl.hsstudy;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.yl.hsstudy.backend.BackendServer;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static com.yl.hsstudy.CampusTest.fromSettings;
import static com.yl.hsstudy.CampusTest.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the phone's photos, pick one, put a filter, a sticker and a label on it (the editor has no save). */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void picksPhotoAddsFilterStickerAndLabel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "class_photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 64 bitmap compressed to PNG gives the browser a real image file to
            // list and decode.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The stub provider is registered under MediaStore's authority, so the browse screen's
        // media queries reach it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The cursor takes whatever projection the caller passes, and the row's seven
                // values fill those columns by position.
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[]{1, "class_photo.png", photo.getAbsolutePath(), photo.length(), 1554800000L, "b1", "相册"});
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // A ConfigurationInfo with reqGlEsVersion set is installed as the device configuration
        // before the editor opens.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);

        Activity browse = fromSettings(server, "13800000005", "图片编辑");
        // The checkbox exists only once the stub's single photo is listed, so its presence is the
        // wait condition.
        assertTrue(Screens.waitUntil(() -> browse.findViewById(R.id.checkbox) != null, 5000));
        browse.findViewById(R.id.checkbox).performClick();
        browse.findViewById(R.id.bt_next).performClick();
        Activity edit = Screens.next(browse);
        GPUImageView image = edit.findViewById(R.id.gpuimage);
        edit.findViewById(R.id.tv_filter).performClick();
        // Each check clicks the filter button again and looks at the latest dialog, so the wait
        // succeeds as soon as a click produces a showing dialog that lists 淡蓝.
        assertTrue(Screens.waitUntil(() -> {
            edit.findViewById(R.id.tv_filter).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), "淡蓝") != null;
        }, 5000));
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "淡蓝");
        while (!(item.getParent().getParent() instanceof HListView)) item = (View) item.getParent();
        item.performClick();
        // Choosing 淡蓝 puts a tone-curve filter on the GPUImageView.
        assertTrue(image.getFilter() instanceof GPUImageToneCurveFilter);

        // 贴纸: the first sticker lands in the middle of the photo and takes the taps there
        View overlay = edit.findViewById(R.id.drawable_overlay);
        edit.findViewById(R.id.tv_sticker).performClick();
        Screens.idle(100);
        // The sticker picker is a dialog holding a RecyclerView. The view holder at adapter
        // position 0 is clicked, then the dialog is dismissed by hand.
        RecyclerView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The label chooser's 地点 view is found once here, so its visibility can be checked after
        // each tap on the overlay.
        View addr = withText(edit, "地点");
        tap(overlay, overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        assertFalse(addr.isShown());
        // a tap beside it opens the label choices; 地点 -> text -> 确定 puts the label on the photo
        tap(overlay, 5, 5);
        assertTrue(addr.isShown());
        addr.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("春游");
        // Confirming closes the chooser, so 地点 is hidden again and the typed text is shown on the
        // photo.
        text.findViewById(R.id.tv_confirm).performClick();
        assertFalse(addr.isShown());
        assertTrue(withText(edit, "春游").isShown());
        // 文字 -> text -> 确定 puts a text label the same way
        tap(overlay, overlay.getWidth() - 5f, overlay.getHeight() - 5f);
        assertTrue(addr.isShown());
        withText(edit, "文字").performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        assertTrue(words.isShowing());
        ((EditText) words.findViewById(R.id.et_content)).setText("陈一一");
        words.findViewById(R.id.tv_confirm).performClick();
        assertFalse(addr.isShown());
        assertTrue(withText(edit, "陈一一").isShown());
    }

    private static void tap(View v, float x, float y) {
        // Sends ACTION_DOWN and, 50 ms later, ACTION_UP at the same view-local point, then idles
        // 400 ms so the tap and any work it posts run before the caller checks the screen.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle(400);
    }
}
