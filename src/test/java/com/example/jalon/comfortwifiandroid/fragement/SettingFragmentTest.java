/*
 * Robolectric tests for the settings page that RemoteActivity shows as tab 3. They cover picking a
 * model on the wheel and pressing set, the device list that a Bed advertisement fills, a pull that
 * empties and redraws that list, a tap on a row that connects, and the paging of the page's
 * horizontal scroll view. Each test starts from a fresh Bed and a freshly set-up activity made in
 * openSettingsTab. The tests then drive the views directly and advance the main looper so posted
 * work and timers run before the assertions.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivityTest;
import com.example.jalon.comfortwifiandroid.activity.SelectTypeActivityTest;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.flyco.tablayout.CommonTabLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private Bed bed;
    private RemoteActivity activity;
    private View settings;

    @Before
    public void openSettingsTab() throws Exception {
        bed = new Bed();
        activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        settings = RemoteActivityTest.openTab(activity, 3);
    }

    /**
     * Imitates a drag: a down event, a scroll straight to the target offset, then an up event ten
     * milliseconds later at the same point, so the view's own touch handling can pick where to
     * settle. Idling the main looper for 500 ms lets any posted smooth scroll finish before
     * getScrollX is read.
     */
    private void swipe(HorizontalScrollView pages, int to) {
        long now = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pages.scrollTo(to, 0);
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Calls the refresh listener registered on the SwipeRefreshLayout directly, reading it by
     * reflection from the private AndroidX field mListener. This runs what a finished pull gesture
     * runs, without the gesture. If the library renames the field, getDeclaredField throws
     * NoSuchFieldException.
     */
    private void pull() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(settings.findViewById(R.id.swipRefresh))).onRefresh();
    }

    @Test
    public void setStoresTheWheelModelAndRebuildsTheRemoteTab() {
        // Turns the wheel to item 4, which the assertions below expect to be the Freestyle 2.0
        // model; the click's work runs only once the looper is idled.
        SelectTypeActivityTest.spin((WheelView) settings.findViewById(R.id.wheelView), 4);
        settings.findViewById(R.id.setBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ConfigSixActivity.TYPE_FREESTYLE, LHSharePreferenceTool.getDriveType(activity));
        // After set, the bottom tab bar is back on tab 0, and the pager has been rebuilt with a
        // single page whose layout has a headUp control and no unionUp control.
        assertEquals(0, ((CommonTabLayout) activity.findViewById(R.id.bottomLayout)).getCurrentTab());
        assertEquals("Freestyle 2.0", ((TextView) activity.findViewById(R.id.topTitleV).findViewById(R.id.textView)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNull(pager.findViewById(R.id.unionUp));
        assertNotNull(pager.findViewById(R.id.headUp));
    }

    @Test
    public void bedListRefreshesOnPullAndATapConnects() throws Exception {
        RecyclerView list = settings.findViewById(R.id.recyView);
        bed.advertise();
        // Six seconds of looper time pass before counting, so the row must still be there after
        // any delayed work the tab started has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, list.getAdapter().getItemCount());

        pull();
        // A pull empties the list at once, before any new advertisement arrives; the next
        // advertisement adds the row back.
        assertEquals(0, list.getAdapter().getItemCount());
        bed.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        // The row text is the device name, a newline, then the signal value carried by the
        // advertisement, here -52.
        assertEquals("Comfort Bed\n-52", ((TextView) list.getChildAt(0).findViewById(R.id.txV)).getText().toString());

        list.getChildAt(0).performClick();
        // The tap only starts the connection; it completes when Bed accepts it, and then the toast
        // is shown and the device address is stored as the connected id.
        bed.accept();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connect success!", ShadowToast.getTextOfLatestToast());
        assertEquals(Bed.ADDRESS, LHSharePreferenceTool.getConnectDeviceId(activity));
    }

    @Test
    public void pullWithBluetoothOffRedrawsTheEmptiedList() throws Exception {
        RecyclerView list = settings.findViewById(R.id.recyView);
        bed.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // With the Bluetooth adapter turned off through its Robolectric shadow, the pull must
        // still clear the list and redraw it. The check is on getChildCount, the rows actually
        // laid out, not on the adapter's item count.
        shadowOf(bed.adapter).setEnabled(false);
        pull();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aSwipeOfThirtyPercentSnapsToTheNextPageAShorterOneSnapsBack() {
        HorizontalScrollView pages = settings.findViewById(R.id.hScrolV);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Worked with a width of 1000: a drag to 200 (20%) snaps back to 0, and a drag to 400
        // (40%) moves on to page 2 at 1000. From 1000, a drag to 600 is 400 back, also at least
        // 30%, so it snaps to 0.
        swipe(pages, width / 5);
        assertEquals(0, pages.getScrollX());
        swipe(pages, width * 2 / 5);
        assertEquals(width, pages.getScrollX());
        swipe(pages, width * 3 / 5);
        assertEquals(0, pages.getScrollX());
    }
}
