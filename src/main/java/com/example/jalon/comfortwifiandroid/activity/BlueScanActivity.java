/*
 * Shows a window-sized list of Bluetooth devices found by a timed scan and connects to the one the
 * user taps. onCreate sizes the window, binds the views, sets up the adapter over mDeviceList and
 * wires the cancel button. Each onStart clears the list and starts a new scan that stops itself
 * after 5 seconds, and onStop cancels that pending stop and ends the scan. Scan callbacks add
 * unseen devices to the shared list. A tap stops the scan and connects; on CONNECTED the device
 * address is saved and the screen closes.
 */
package com.example.jalon.comfortwifiandroid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueDevice;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueInterface;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class BlueScanActivity extends AppCompatActivity {
    @BindView(R.id.cancelBtn)
    Button mCancelBtn;
    @BindView(R.id.recyView)
    RecyclerView mRecyclerView;

    /**
     * Found devices in scan order. The same list object is handed to SetAdapter, and every change
     * here is followed by notifyDataSetChanged so the rows match it.
     */
    List<LHBlueDevice> mDeviceList = new ArrayList<>();
    public KProgressHUD mHUD;
    /**
     * Runs mStopScanRunnable 5000 ms after a scan starts, so a scan ends on its own if the user
     * neither taps a device nor leaves.
     */
    private final Handler mStopScanHandler = new Handler();
    private final Runnable mStopScanRunnable = new Runnable() {
        public void run() {
            LHBlueManager.sharedManager(BlueScanActivity.this).stopScan();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_blue_scan);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Size the window to 70% of the screen height and 80% of its width
        // With a 1920 x 1080 screen, this gives a window 1344 px high and 864 px wide.
        attributes.height = (int) (defaultDisplay.getHeight() * 0.7);
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        getWindow().setAttributes(attributes);

        // Must run before setRecycleView and setListener, which read mRecyclerView and mCancelBtn.
        ButterKnife.bind(this);
        setRecycleView();
        mHUD = new KProgressHUD(this);

        setListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate has set the adapter, and again each time the screen returns, giving
        // a fresh scan each time.
        getDevices();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This screen's pending stop must not end a later scan.
        mStopScanHandler.removeCallbacks(mStopScanRunnable);
        // The scan is only stopped while Bluetooth is enabled, matching getDevices, which only
        // starts a scan in that case.
        if(LHBlueManager.sharedManager(this).blueEnabled()){
            LHBlueManager.sharedManager(this).stopScan();
        }
    }

    private void tt(){

    }

    private void setListener(){
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears the old results first, so a returning user never sees devices from an earlier scan.
     */
    private void getDevices() {
        mDeviceList.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();
        if(LHBlueManager.sharedManager(this).blueEnabled()){
            LHBlueManager.sharedManager(this).scan(new LHBlueInterface.OnScanDeviceListener() {
                @Override
                public void deviceFounded(LHBlueDevice device) {
                    // List.contains compares with LHBlueDevice.equals, so that method decides what
                    // counts as a repeat.
                    if (!mDeviceList.contains(device)) {
                        mDeviceList.add(device);
                    }
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
            // Removing before posting leaves exactly one stop pending, so each new scan gets a
            // full 5 seconds from its own start.
            mStopScanHandler.removeCallbacks(mStopScanRunnable);
            mStopScanHandler.postDelayed(mStopScanRunnable, 5000);

        }else {
            // With Bluetooth off, no scan runs and no stop is scheduled, so the list stays empty.
            Toast.makeText(this,"bluetooth unenabled!",Toast.LENGTH_SHORT).show();
        }
    }

    private void setRecycleView() {
        SetAdapter setAdapter = new SetAdapter(R.layout.help_item, mDeviceList);
        mRecyclerView.setAdapter(setAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the end of the list, which can happen if the list was
                // cleared after the row was drawn.
                if(mDeviceList.size()>position){
                    // The scan is stopped before connecting, so the timed stop has nothing left to
                    // end.
                    LHBlueManager.sharedManager(BlueScanActivity.this).stopScan();
                    connectDevice(mDeviceList.get(position));
                }

            }
        });
    }

    public void connectDevice(final LHBlueDevice device){
        mHUD.show();
        LHBlueManager.sharedManager(this).connectDevice(device,true, new LHBlueInterface.OnConnectStateListener() {
            @Override
            public void connectStateChanged(final int status) {
                // The state callback is moved onto the UI thread before it touches the HUD, the
                // toasts or finish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHUD.dismiss();
                        // Only CONNECTED counts as success. Any other value is a failure and leaves
                        // the screen open for another try.
                        if(status == LHBlueInterface.CONNECTED){
                            // The saved address is the connected device's Bluetooth address.
                            LHSharePreferenceTool.setConnectDeviceId(device.getDevice().getAddress(),BlueScanActivity.this);
                            Toast.makeText(BlueScanActivity.this,"connect success!",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(BlueScanActivity.this,"connect fail!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws one row per device with full width, content height and no margins. The text is the
     * name, a line break, then the RSSI, so a device named "Lamp" at -60 shows "Lamp" above "-60".
     */
    class SetAdapter extends BaseQuickAdapter<LHBlueDevice, BaseViewHolder> {

        public SetAdapter(int layoutResId, List<LHBlueDevice> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, LHBlueDevice item) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            helper.getView(R.id.helpItem).setLayoutParams(layoutParams);
            helper.setText(R.id.txV, item.getDevice().getName()+"\n"+item.getRSSI());
        }
    }

}
