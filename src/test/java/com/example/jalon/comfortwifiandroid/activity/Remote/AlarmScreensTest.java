/*
 * Robolectric tests for the alarm screens: the tip shown when the alarm fires, and the ring
 * chooser list. Before each test the six raw ring sounds are registered with the shadow media
 * player so the screens can open them. Each test then drives an activity through its lifecycle and
 * reads the activity's private player by reflection to check playback. The tip tests press the
 * dialog's positive button and check which activity, if any, starts next. The ring tests tap list
 * rows and read the chosen ring back from shared preferences.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.SpalashActivity;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest {
    /**
     * The application context is shared by the preference calls and by the resource URIs built for
     * the rings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The host's part: lets MediaPlayer open the raw rings. */
    @Before
    public void registerRings() {
        for (int ring : new int[] {R.raw.none, R.raw.butterfly, R.raw.givemeachance, R.raw.jazz, R.raw.missyounow, R.raw.training}) {
            // Each ring is keyed by its android.resource URI built from the package name and raw
            // id, which is presumably how the screens open them. MediaInfo(500, 0) gives a 500 ms
            // duration and no preparation delay, so a prepare completes at once. A source with no
            // registered info is rejected by the shadow player.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + ring),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private static MediaPlayer player(Object activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the player field has to be
        // declared there and not in a superclass.
        Field field = activity.getClass().getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    private static View tick(RecyclerView list, int row) {
        // getChildAt counts laid-out children, not adapter positions, so the row index matches the
        // list position only while the list is unscrolled.
        return list.getChildAt(row).findViewById(R.id.tickImgView);
    }

    @Test
    public void tipPlaysTheRingWakesTheScreenAndOkReturnsToTheSplash() throws Exception {
        LHSharePreferenceTool.setAlarmRing(context, R.raw.training);
        // A false "fromhead" extra is the case where leaving the tip must go back to the splash
        // screen.
        AlarmTipActivity tip = Robolectric.buildActivity(AlarmTipActivity.class,
                new Intent(context, AlarmTipActivity.class).putExtra("fromhead", false)).setup().get();

        // setup() has already run create, start and resume, so the tip's dialog is the newest one
        // shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alarm Clock!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(player(tip).isPlaying());
        // The turn-screen-on window flag is what lets the tip light up a sleeping device.
        assertTrue((tip.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON) != 0);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the main looper, so it is drained before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(tip).getNextStartedActivity();
        assertEquals(SpalashActivity.class.getName(), splash.getComponent().getClassName());
        // Because of CLEAR_TOP, the splash is reached by clearing the activities above it rather
        // than by stacking a new copy on top.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void tipOpenedFromTheFrontOnlyCloses() {
        AlarmTipActivity tip = Robolectric.buildActivity(AlarmTipActivity.class,
                new Intent(context, AlarmTipActivity.class).putExtra("fromhead", true)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With "fromhead" true, OK only finishes the tip and starts nothing.
        assertNull(shadowOf(tip).getNextStartedActivity());
        assertTrue(tip.isFinishing());
    }

    @Test
    public void ringListTicksTheSavedRingAndATapMovesTheTickPlaysAndSaves() throws Exception {
        // jazz is saved before the list is built, so its row is the one ticked when the list first
        // appears.
        LHSharePreferenceTool.setAlarmRing(context, R.raw.jazz);
        ActivityController<ChooseRingActivity> controller = Robolectric.buildActivity(ChooseRingActivity.class).setup();
        ChooseRingActivity activity = controller.get();
        // Idling lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(6, list.getChildCount());
        // Row 2 holds jazz, while tapping row 0 saves butterfly below. So the rows do not follow
        // the order of the registration array, which starts with none.
        assertEquals(View.VISIBLE, tick(list, 2).getVisibility());
        assertEquals(View.INVISIBLE, tick(list, 0).getVisibility());

        // One tap moves the tick, saves the ring and starts playing it.
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, tick(list, 0).getVisibility());
        assertEquals(View.INVISIBLE, tick(list, 2).getVisibility());
        assertEquals(R.raw.butterfly, LHSharePreferenceTool.getAlarmRing(activity));
        MediaPlayer playing = player(activity);
        assertTrue(playing.isPlaying());

        // Pausing and stopping the screen must release the player and clear the field that holds
        // it.
        controller.pause().stop();
        assertNull(player(activity));
        // The old reference is kept in playing because the field is now null, and END is the state
        // a released player ends in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void aTapOnTheScrolledRingListTicksTheTappedRow() {
        ChooseRingActivity activity = Robolectric.buildActivity(ChooseRingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // In landscape the list is shorter, so scrolling by 1000 px moves rows off screen and
        // child indexes stop matching adapter positions.
        list.scrollBy(0, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The last laid-out child is the bottom row after the scroll, and the asserts below show
        // it holds training.
        View last = list.getChildAt(list.getChildCount() - 1);
        last.performClick();
        assertEquals(View.VISIBLE, last.findViewById(R.id.tickImgView).getVisibility());
        assertEquals(R.raw.training, LHSharePreferenceTool.getAlarmRing(activity));
    }
}
