/*
 * Alarm alert screen. On creation it shows a non-cancelable dialog and sets window flags so the
 * screen appears over the lock screen and turns the display on. Each time the screen starts, it
 * plays the ringtone resource saved in preferences. Confirming the dialog closes the screen, first
 * relaunching the splash screen unless the launching intent carried fromhead=true. The player is
 * released in onStop.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.SpalashActivity;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;

public class AlarmTipActivity extends AppCompatActivity {
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_tip);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        builder.setMessage("Alarm Clock!");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {

                LogUtil.d(this.toString(),"驱动器类型。。"+LHSharePreferenceTool.getDriveType(AlarmTipActivity.this));
                dialog.cancel();
                // The splash screen is restarted only when the launching intent lacks the fromhead
                // flag (the default is false). CLEAR_TOP removes any activities stacked above an
                // existing splash instance.
                if (!getIntent().getBooleanExtra("fromhead",false)){
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(AlarmTipActivity.this, SpalashActivity.class);
                    startActivity(intent);
                }
                AlarmTipActivity.this.finish();


            }
        });
        // Back presses and outside taps cannot dismiss the alert, so the positive button is the
        // way out.
        builder.setCancelable(false);
        builder.show();
        wakeUpScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();

        playMusic();

    }

    private void playMusic() {
        // The saved value is used directly as a raw resource id, which is the form
        // ChooseRingActivity stores.
        int resId = LHSharePreferenceTool.getAlarmRing(AlarmTipActivity.this);

        mMediaPlayer =  MediaPlayer.create(this,resId);
        // A partial wake lock keeps the CPU running for playback while the screen is off, and the
        // screen is also held on while the sound plays.
        mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.start();

    }

    private void wakeUpScreen() {
        // Each of these flags is a separate bit, so adding them gives the same mask as OR-ing
        // them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON +
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON +
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON  +
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED +
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releasing here stops playback whenever the screen leaves view; onStart creates a fresh
        // player when it returns.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
