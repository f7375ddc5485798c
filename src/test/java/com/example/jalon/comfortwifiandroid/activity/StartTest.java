/*
 * A Robolectric test that the launcher entry is the splash screen and that, after its delay, the
 * splash opens the model picker and closes itself.
 */
package com.example.jalon.comfortwifiandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOpensTypeSelection() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package's launch intent resolves to the splash screen, so the manifest's launcher
        // entry is checked along with the code.
        assertEquals(SpalashActivity.class.getName(), launch.getComponent().getClassName());

        SpalashActivity splash = Robolectric.buildActivity(SpalashActivity.class, launch).setup().get();
        // Two seconds of main-looper time is enough for the splash's delayed hand-off to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
