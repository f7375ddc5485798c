/*
 * Robolectric tests for the help section: the Help tab's rows, the remote guide picture for the
 * stored model, the FAQ and troubleshooting lists with their detail screen, the contact screen's
 * call and mail intents, and the buttons of the Wi-Fi setup screen. Rows are tapped by their
 * laid-out child index. The intent each tap starts is then inspected, or fed to the next screen,
 * so the extras that pass from list to detail are checked end to end.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivityTest;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    private static Intent tapRow(Activity activity, RecyclerView list, int row) {
        // Idling first lets the list lay out its children so the row index exists to click. The
        // returned intent is null if the tap started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void helpTabRowsOpenTheirScreens() throws Exception {
        new Bed(); // a fresh, disconnected link
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        // With no saved bed the remote screen first opens the scan screen. That intent is taken
        // off the queue here so each row tap below reads its own intent.
        shadowOf(remote).getNextStartedActivity();
        // Tab 2 is Help, and its fragment holds the row list.
        RecyclerView list = RemoteActivityTest.openTab(remote, 2).findViewById(R.id.recyView);
        Class<?>[] screens = {RemoteGuideActivity.class, FAQActivity.class, TroubleShootActivity.class, ContactActivity.class};
        for (int row = 0; row < screens.length; row++) {
            // Row n opens the screen at position n: guide, FAQ, troubleshooting, then contact.
            assertEquals(screens[row].getName(), tapRow(remote, list, row).getComponent().getClassName());
        }
    }

    @Test
    public void remoteGuideShowsTheStoredModel() {
        RemoteGuideActivity accord = Robolectric.buildActivity(RemoteGuideActivity.class).setup().get();
        // No drive type has been stored yet in this test, and with none the guide shows the Accord
        // picture.
        assertEquals(R.drawable.help_img_accord,
                shadowOf(((ImageView) accord.findViewById(R.id.guideImgV)).getDrawable()).getCreatedFromResId());

        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_MADRID, RuntimeEnvironment.getApplication());
        // The guide reads the type when it is created, so a new activity is built after Madrid is
        // stored.
        RemoteGuideActivity madrid = Robolectric.buildActivity(RemoteGuideActivity.class).setup().get();
        assertEquals("Madrid", text(madrid, R.id.guideTv));
        assertEquals(R.drawable.help_img_madrid,
                shadowOf(((ImageView) madrid.findViewById(R.id.guideImgV)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void faqAndTroubleShootingRowsOpenTheirDetail() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView questions = faq.findViewById(R.id.recyView);
        // Row 2 is tapped before the count is checked because the tap also forces the list to lay
        // out.
        Intent detail = tapRow(faq, questions, 2);
        assertEquals(6, questions.getAdapter().getItemCount());

        // The tapped row's intent is fed straight to the detail screen, so its bar title, title
        // and content all come from the row's extras.
        HelpDetailActivity shown = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        assertEquals("FAQ", text(shown.findViewById(R.id.topTitleV), R.id.textView));
        assertEquals("What is the zero-gravity position?", text(shown, R.id.titleTxV));
        // The content is compared with the extra, not a literal, so this checks only that the
        // detail screen shows what it was given.
        assertEquals(detail.getStringExtra(HelpDetailActivity.CONTENT), text(shown, R.id.contentTxV));

        TroubleShootActivity trouble = Robolectric.buildActivity(TroubleShootActivity.class).setup().get();
        RecyclerView topics = trouble.findViewById(R.id.recyView);
        detail = tapRow(trouble, topics, 3);
        assertEquals(4, topics.getAdapter().getItemCount());
        // Rows put their bar title, title and content into the three HelpDetailActivity extra
        // keys.
        assertEquals("Trouble Shooting", detail.getStringExtra(HelpDetailActivity.BARTITLE));
        assertEquals("My base is not responding to voice commands", detail.getStringExtra(HelpDetailActivity.TITLE));
        assertEquals("www.bedmaker.example/troubleshooting", detail.getStringExtra(HelpDetailActivity.CONTENT));
    }

    @Test
    public void contactCallsAndMails() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        contact.findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+1 555 0100", call.getData().toString());

        contact.findViewById(R.id.emailBtn).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        // SENDTO with a mailto URI lets only mail apps handle the intent.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@bedmaker.example", mail.getData().toString());
    }

    @Test
    public void configSixOpensWithItsButtons() {
        ConfigSixActivity config = Robolectric.buildActivity(ConfigSixActivity.class).setup().get();
        assertEquals("Yes", text(config, R.id.yesBtn));
        assertNotNull(config.findViewById(R.id.noBtn));
    }
}
