/*
 * Main remote-control screen with four bottom tabs (Remote, Alarm, Help, Settings), each backed by
 * a fragment shown in containerLayout. On creation it builds the tabs. It then either scans over
 * Bluetooth to reconnect to the saved device address or, when none is saved, opens the scan
 * screen. While alive, it listens for massage-time broadcasts from LHBlueManager and decodes each
 * packet into a 0, 10, 20 or 30 minute value for the control fragment. That fragment is kept in
 * mControlFragment for this decoding and for backToFirfstItem. Selecting the first tab reopens the
 * scan screen when not connected.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.BlueScanActivity;
import com.example.jalon.comfortwifiandroid.entity.TabEntity;
import com.example.jalon.comfortwifiandroid.fragement.AlarmFragment;
import com.example.jalon.comfortwifiandroid.fragement.ControlFragment;
import com.example.jalon.comfortwifiandroid.fragement.HelpFragment;
import com.example.jalon.comfortwifiandroid.fragement.SettingFragment;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueDevice;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueInterface;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class RemoteActivity extends AppCompatActivity {

    @BindView(R.id.bottomLayout)
    CommonTabLayout mBottomLay;
    private KProgressHUD mHUD;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * The selected icons, the normal icons and mTitles are read by the same index in setBottomBar,
     * so all three must have the same length and order.
     */
    private int[] mIconSelectIds = {
            R.drawable.btn_remote_selected, R.drawable.btn_amarm_selected,
            R.drawable.btn_help_selected,R.drawable.btn_setting_selected
    };
    private int[] mIconIds = {
            R.drawable.btn_remote_normal, R.drawable.btn_amarm_normal,
            R.drawable.btn_help_normal,R.drawable.btn_setting_normal
    };
    private String[] mTitles = {"Remote","Alarm","Help","Settings"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The same instance that is handed to the tab layout. It is set in setBottomBar, so
     * dealReadData and backToFirfstItem rely on onCreate having run.
     */
    private ControlFragment mControlFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        ButterKnife.bind(this);
        setBottomBar();
        mHUD = new KProgressHUD(this);

        setAutoConnectBlue();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check registers the receiver only once, even though onResume runs on every
        // return to the screen. It stays registered until onDestroy, so broadcasts keep arriving
        // while the screen is paused.
        if (mBroadcastReceiver == null){
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The packet arrives as a byte array under the "data" extra.
                    dealReadData(intent.getByteArrayExtra("data"));
                }
            };
            IntentFilter filter = new IntentFilter(LHBlueManager.MASSAGE_TIME_DOWN_BRODCAST);
            registerReceiver(mBroadcastReceiver,filter);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only when one was registered, since unregisterReceiver
        // throws for an unknown receiver.
        if (mBroadcastReceiver!= null){
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    public void backToFirfstItem() {
        mBottomLay.setCurrentTab(0);
        // Refreshes the control fragment after switching back to tab 0.
        mControlFragment.refresh();
    }

    public void dealReadData(final byte[] buf) {
        // Posting to the UI thread lets the fragment update its views whatever thread delivered
        // the data.
        RemoteActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // the massage time code sits at a position that depends on the packet length
                byte cmd = 0;

                // A packet of any other length leaves cmd at 0, which reads as 0 minutes.
                if (buf.length == 23) {
                    cmd = buf[19];
                } else if (buf.length == 16) {
                    cmd = buf[14];
                } else if (buf.length == 10) {
                    cmd = buf[8];
                }
                // Only the low four bits count. For example, 0x12 at buf[14] of a 16-byte packet
                // gives 2, so 20 minutes; 0 and values 4 to 15 give 0.
                switch (cmd&0xf) {
                    case 0x00:
                        mControlFragment.setMassageTime(0);
                        break;
                    case 0x01:
                        mControlFragment.setMassageTime(10);
                        break;
                    case 0x02:
                        mControlFragment.setMassageTime(20);
                        break;
                    case 0x03:
                        mControlFragment.setMassageTime(30);
                        break;
                    default:
                        mControlFragment.setMassageTime(0);
                        break;
                }
            }
        });

    }
    private void setBottomBar() {

        // Empties the list first so that rebuilding the tabs does not append duplicates.
        mTabEntities.removeAll(mTabEntities);
        for (int i = 0; i < mTitles.length;i++) {
            mTabEntities.add(new TabEntity(mTitles[i],mIconIds[i],mIconSelectIds[i]));
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
         ControlFragment controlFragment = new ControlFragment();
        AlarmFragment alarmFragment = new AlarmFragment();
        HelpFragment helpFragment = new HelpFragment();
        SettingFragment settingFragment = new SettingFragment();

        fragments.add(controlFragment);
        fragments.add(alarmFragment);
        fragments.add(helpFragment);
        fragments.add(settingFragment);
        mControlFragment = controlFragment;

        // Hands the fragments to the tab layout for containerLayout. List order must match the
        // titles, so index 0 is the control fragment.
        mBottomLay.setTabData(mTabEntities,this,R.id.containerLayout,fragments);

        mBottomLay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(this.toString(),"onTabSelect: "+position);
               // Reselecting a tab goes to onTabReselect, which does nothing, so only switching to
               // tab 0 checks the connection.
               if (position == 0) {
                   popBlueList();
               }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setAutoConnectBlue() {

        final String address = LHSharePreferenceTool.getConnectDeviceId(this);
        // A length above 1 counts as a saved address; shorter values open the scan screen instead.
        if (address.length() > 1) {
            LHBlueManager.sharedManager(this).scan(new LHBlueInterface.OnScanDeviceListener() {
                @Override
                public void deviceFounded(LHBlueDevice device) {
                    // Stops scanning at the first device whose address equals the saved one, then
                    // connects to it.
                    if (device.getDevice().getAddress().equals(address)) {
                        LHBlueManager.sharedManager(null).stopScan();
                        LHBlueManager.sharedManager(null)
                                .connectDevice(device, true, new LHBlueInterface.OnConnectStateListener() {
                                    @Override
                                    public void connectStateChanged(int state) {
                                        if (state == LHBlueInterface.CONNECTED) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            });

                                        }
                                    }
                                });
                    }
                }
            });
        }else {
            popBlueList();
        }
    }


    /**
     * Opens the scan screen only while disconnected. The control-tab selection calls this, and so
     * does setAutoConnectBlue when no device address is saved.
     */
    public void popBlueList() {
        if (!LHBlueManager.sharedManager(this).isConnected()) {
            Intent intent = new Intent(this, BlueScanActivity.class);
            startActivity(intent);
        }



    }
}
