package com.example.jalon.comfortwifiandroid.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.jalon.comfortwifiandroid.activity.Remote.AlarmTipActivity;
import com.example.jalon.comfortwifiandroid.util.LHTool;

/**
 * Started by the alarm that AlarmFragment schedules: opens AlarmTipActivity and stops. An app
 * already in front is marked "fromhead", so the tip does not go back through the splash.
 */
public class AlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent tipIntent = new Intent(this, AlarmTipActivity.class);
        tipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tipIntent.putExtra("fromhead", LHTool.isForeceground(this));
        startActivity(tipIntent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
