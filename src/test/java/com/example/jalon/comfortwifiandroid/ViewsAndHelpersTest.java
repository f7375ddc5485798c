/*
 * Robolectric tests for small helpers and views: JSON round trips, the loading HUD, hex and
 * foreground checks, the log level filter, the title bar font, the horizontal scroll threshold and
 * the wheel picker. Each test builds its own objects on the shared application context, except the
 * log test, which changes and restores a static level.
 */
package com.example.jalon.comfortwifiandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter.ArrayWheelAdapter;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter.SimpleWheelAdapter;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.common.WheelData;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.common.WheelViewException;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics.CommonDrawable;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics.HoloDrawable;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics.WheelDrawable;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.example.jalon.comfortwifiandroid.util.LHGsonUtil;
import com.example.jalon.comfortwifiandroid.util.LHHud;
import com.example.jalon.comfortwifiandroid.util.LHTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;
import com.example.jalon.comfortwifiandroid.view.LHHorizontalScrollView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Has an array field so the test also checks that arrays survive serialisation.
     */
    static class Frame {
        String name;
        int[] data;
    }

    @Test
    public void gsonRoundTripsObjects() {
        Frame frame = new Frame();
        frame.name = "clock";
        frame.data = new int[] {7, 30};
        Frame back = LHGsonUtil.jsonStrToObj(LHGsonUtil.objToJsonStr(frame), Frame.class);
        assertEquals("clock", back.name);
        assertTrue(Arrays.equals(frame.data, back.data));
    }

    @Test
    public void hudShowsItsLabelOnlyWhenGiven() {
        // setup() takes the activity to resumed, so it has a window for dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LHHud.showLoading(activity, "Connecting");
        Dialog labelled = ShadowDialog.getLatestDialog();
        LHHud.showLoading(activity, "");
        Dialog plain = ShadowDialog.getLatestDialog();
        assertTrue(labelled.isShowing() && plain.isShowing());
        // The labelled HUD has two views in its root, presumably the progress indicator and the
        // label; with an empty label only one is expected.
        assertEquals(2, hudViews(labelled));
        assertEquals(1, hudViews(plain));
    }

    private static int hudViews(Dialog hud) {
        // Content frame, then the HUD's root view, then its child count.
        return ((ViewGroup) ((ViewGroup) hud.findViewById(android.R.id.content)).getChildAt(0)).getChildCount();
    }

    @Test
    public void toolHelpers() {
        // Expected format: two lower-case hex digits per byte with no separator, so 0xff gives
        // "ff" and 0x0a gives "0a".
        assertEquals("0aff10", LHTool.byte2hex(new byte[] {0x0a, (byte) 0xff, 0x10}));
        assertEquals("", LHTool.byte2hex(new byte[0]));

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo();
        me.processName = context.getPackageName();
        me.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(me));
        // The process list is replaced with a single entry. Changing that entry's fields between
        // assertions changes what LHTool sees.
        assertTrue(LHTool.isForeceground(context));
        me.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertFalse(LHTool.isForeceground(context));
        // A process whose name only starts with the package name must not count, even in the
        // foreground.
        me.processName = context.getPackageName() + ":remote";
        me.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        assertFalse(LHTool.isForeceground(context));
    }

    @Test
    public void logLevelSilencesLowerMessages() {
        ShadowLog.clear();
        LogUtil.level = LogUtil.WARN;
        // The level is static and shared, so finally restores VERBOSE whatever the assertions do.
        try {
            LogUtil.d("t", "debug");
            LogUtil.w("t", "warn");
            LogUtil.e("t", "error");
        } finally {
            LogUtil.level = LogUtil.VERBOSE;
        }
        // Only the warn and error calls reach the log, so the first entry seen is the WARN one.
        assertEquals(2, ShadowLog.getLogsForTag("t").size());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("t").get(0).type);
    }

    @Test
    public void titleBarShowsItsTitleAttributeInTheAssetFont() {
        View help = View.inflate(context, R.layout.fragment_help, null);
        TextView title = help.findViewById(R.id.textView);
        assertEquals("Help", title.getText().toString());
        // A typeface other than the default shows that the custom font was applied.
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
    }

    @Test
    public void horizontalScrollIgnoresMovesUnderSixtyPixels() {
        LHHorizontalScrollView scroll = new LHHorizontalScrollView(context);
        scroll.addView(new View(context), new ViewGroup.LayoutParams(2000, 100));
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // A down at x=100 and a move to 150 is 50 px, below the threshold, so the event is not
        // consumed.
        assertFalse(scroll.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 10, 0)));
        // A move to 30 is 70 px from the down at 100, so the event is consumed.
        assertTrue(scroll.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 30, 10, 0)));

        // the view 300 pixels from the screen's left edge: a 50-pixel move is still a small one
        MotionEvent down = MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 400, 10, 0);
        // The local x becomes 100 while the screen x stays 400. The move at 450 is 350 px from the
        // local x but 50 px from the screen x, so expecting false means distances are measured on
        // screen coordinates.
        down.offsetLocation(-300, 0);
        scroll.onTouchEvent(down);
        assertFalse(scroll.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 450, 10, 0)));
    }

    @Test
    public void wheelSkinsZoomAndAdapters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        try {
            // Data given before any adapter exists must throw WheelViewException.
            wheel.setWheelData(Arrays.asList("a"));
            throw new AssertionError("data before an adapter must throw");
        } catch (WheelViewException expected) {
            // the wheel has no adapter to hand the data to
        }
        wheel.setWheelAdapter(new SimpleWheelAdapter(activity));
        wheel.setWheelData(Arrays.asList(new WheelData(R.drawable.tick, "Tick"), new WheelData(R.drawable.tick, "Tock")));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextZoom = 1.5f;
        wheel.setStyle(style);
        // The wheel gets a width here; its height comes from onMeasure. onSizeChanged then builds
        // the first background, which refreshBackground skips while the size is 0.
        activity.setContentView(wheel, new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Running the main looper completes the layout pass, so the children and backgrounds
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        // With the default None skin the plain base drawable is expected.
        assertTrue(wheel.getBackground() instanceof WheelDrawable);
        wheel.setSkin(WheelView.Skin.Common);
        assertTrue(wheel.getBackground() instanceof CommonDrawable);
        wheel.setSkin(WheelView.Skin.Holo);
        assertTrue(wheel.getBackground() instanceof HoloDrawable);

        // At the top of the list, children 0 and 1 are the blank headers, so child 2
        // (WHEEL_SIZE/2) is the first data row, "Tick", sitting in the middle.
        View middle = wheel.getChildAt(WheelView.WHEEL_SIZE / 2);
        assertEquals(1.5f, middle.getScaleX(), 0f);
        assertEquals(1f, wheel.getChildAt(WheelView.WHEEL_SIZE / 2 + 1).getScaleX(), 0f);
        // Child 0 is the image, shown because the row has a drawable; child 1 is the text.
        assertEquals(View.VISIBLE, ((ViewGroup) middle).getChildAt(0).getVisibility());
        assertEquals("Tick", ((TextView) ((ViewGroup) middle).getChildAt(1)).getText().toString());

        // Swapping the adapter and then the data must rebuild the rows; the middle row shows the
        // first Integer as text.
        wheel.setWheelAdapter(new ArrayWheelAdapter<Integer>(activity));
        wheel.setWheelData(Arrays.asList(10, 20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", ((TextView) ((ViewGroup) wheel.getChildAt(WheelView.WHEEL_SIZE / 2)).getChildAt(1)).getText().toString());
    }
}
