/*
 * Runs a two-page settings screen inside a horizontal scroll view: one page picks a device type on
 * a wheel and stores it, the other lists nearby Bluetooth devices and connects to a tapped one.
 * onCreateView binds the views, sizes both pages to the screen width, sets up the device list, the
 * Set button and the wheel. A scan starts on resume, whenever the fragment is shown, and on
 * pull-to-refresh; each scan empties mDeviceList first, and a shared handler stops the scan five
 * seconds after the latest start. A touch listener on the scroll view snaps to one of the two
 * pages after each swipe, and also drives the page indicator.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueDevice;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueInterface;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter.ArrayWheelAdapter;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rd.pageindicatorview.view.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingFragment extends Fragment {

    @BindView(R.id.recyView)
    RecyclerView mRecyclerView;

    @BindView(R.id.styleLinerLay)
    LinearLayout mStyleLayout;

    @BindView(R.id.blueLayout)
    LinearLayout mBlueLayout;

    @BindView(R.id.hScrolV)
    HorizontalScrollView mScrollView;

    @BindView(R.id.indicatV)
    PageIndicatorView mIndicatV;

    @BindView(R.id.wheelView)
    WheelView mWheelView;

    @BindView(R.id.setBtn)
    Button mSetBtn;

    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * The same list object is handed to SetAdapter, so adding or clearing here and then calling
     * notifyDataSetChanged is how the rows change; it is cleared in place, never replaced, to keep
     * that link.
     */
    List<LHBlueDevice> mDeviceList = new ArrayList<>();
    /**
     * Shown when a connection attempt starts and dismissed in the connect-state callback, whatever
     * the result.
     */
    private KProgressHUD mHUD;
    /**
     * Handler() is bound to the looper of the thread that constructs the fragment; the stop
     * runnable runs there.
     */
    private final Handler mStopScanHandler = new Handler();
    /**
     * Held in one field so removeCallbacks can cancel exactly the stop posted by an earlier
     * getDevices call.
     */
    private final Runnable mStopScanRunnable = new Runnable() {
        @Override
        public void run() {
            LHBlueManager.sharedManager(getActivity()).stopScan();
            mRefreshLayout.setRefreshing(false);
        }
    };

    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this,view);
        // The progress HUD is built once per view creation, tied to the hosting activity.
        mHUD = new KProgressHUD(getActivity());
        setLayoutWdith();
        // The adapter must exist before onResume calls getDevices, which calls
        // mRecyclerView.getAdapter().
        setRecycleView();

        // Stores the device type chosen on the wheel, then goes back to the first page; the host
        // activity must be a RemoteActivity, or the cast below fails.
        mSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mWheelView.getCurrentPosition();

                // Wheel positions follow the types array in setWheel, e.g. position 4 ("Freestyle
                // 2.0") stores TYPE_FREESTYLE; positions outside 0..9 store nothing.
                switch (position) {
                    case 0:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SS18X20,getActivity());
                        break;
                    case 1:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SS18X40,getActivity());
                        break;
                    case 2:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SSX25,getActivity());
                        break;
                    case 3:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SSX45,getActivity());
                        break;
                    case 4:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_FREESTYLE,getActivity());
                        break;
                    case 5:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_ACCORD,getActivity());
                        break;
                    case 6:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_VESTA,getActivity());
                        break;
                    case 7:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_ODESSA, getActivity());
                        break;
                    case 8:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SOMERSTON, getActivity());
                        break;
                    case 9:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_MADRID, getActivity());
                        break;

                    default:
                        break;
                }

                ((RemoteActivity)getActivity()).backToFirfstItem();
                // Returns the horizontal pager to its first page at x = 0.
                scrolToX(0);
            }
        });
        setWheel();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescan every time the fragment resumes or is shown, not only on pull-to-refresh. A hidden
        // tab does not scan, so it leaves RemoteActivity's reconnect scan its listener.
        if (!isHidden()) {
            getDevices();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getDevices();
        } else {
            // a hidden tab's pending stop must not end another screen's scan
            mStopScanHandler.removeCallbacks(mStopScanRunnable);
        }
    }

    /**
     * Clears the old results and redraws the empty list before scanning, so devices from a
     * previous scan never linger; with Bluetooth off it only ends the refresh spinner and shows a
     * toast.
     */
    private void getDevices(){
        mDeviceList.clear();
        mRecyclerView.getAdapter().notifyDataSetChanged();
        if (LHBlueManager.sharedManager(getActivity()).blueEnabled()){
            LHBlueManager.sharedManager(getActivity()).scan(new LHBlueInterface.OnScanDeviceListener() {
                @Override
                public void deviceFounded(LHBlueDevice device) {
                    // contains uses LHBlueDevice.equals, so a device reported again is not added
                    // twice.
                    if (!mDeviceList.contains(device)) {
                        mDeviceList.add(device);
                    }

                    // The list is redrawn on every report, including repeats.
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });

            // An earlier scan's pending stop must not end this one.
            mStopScanHandler.removeCallbacks(mStopScanRunnable);
            // The scan is stopped 5000 ms (five seconds) after this latest start, which also ends
            // the refresh spinner.
            mStopScanHandler.postDelayed(mStopScanRunnable, 5000);

        } else {
            // Pull-to-refresh has already started the spinner, so it has to be stopped here or it
            // would keep spinning.
            mRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), "bluetooth unenabled!", Toast.LENGTH_SHORT).show();
        }
    }

    private void setRecycleView(){
        // Rows render mDeviceList directly, so scan results appear without copying.
        SetAdapter adapter = new SetAdapter(R.layout.help_item,mDeviceList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list can be cleared by a new scan between drawing a row and tapping it, so a
                // stale position is ignored.
                if (mDeviceList.size() > position){
                    // The scan is stopped before connecting; the already posted stop runnable
                    // still fires later.
                    LHBlueManager.sharedManager(getActivity()).stopScan();
                    connectDevice(mDeviceList.get(position));
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same clear-and-rescan path as resume and show.
                getDevices();
            }
        });
    }

    /**
     * Shows the HUD, asks LHBlueManager to connect, and handles the result on the UI thread
     * through runOnUiThread, since the callback dismisses the HUD and shows toasts.
     */
    private void connectDevice(final LHBlueDevice device){
        mHUD.show();
        LHBlueManager.sharedManager(getActivity()).connectDevice(device, true, new LHBlueInterface.OnConnectStateListener() {
            @Override
            public void connectStateChanged(final int status) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHUD.dismiss();
                        // Only CONNECTED counts as success; every other status is reported as a
                        // failure.
                        if (status == LHBlueInterface.CONNECTED){
                            // The device address is stored only when connected.
                            LHSharePreferenceTool.setConnectDeviceId(device.getDevice().getAddress(),getActivity());
                            Toast.makeText(getActivity(), "connect success!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "connect fail!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }




    /**
     * Fills the type wheel with ten names; their order must match the switch in the Set button
     * listener, which maps wheel position to a stored type.
     */
    private void setWheel(){
        mWheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源

        String []types = new String[]{"SS18X20","SS18X40","SSX25","SSX45","Freestyle 2.0","Accord","Vesta","Odessa","Somerston","Madrid"};
        List<String> typeList = new ArrayList<>(Arrays.asList(types));

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // The selected entry is drawn at 1.5 times the normal text size.
        style.selectedTextZoom = 1.5f;
        style.holoBorderColor = getResources().getColor(R.color.colorLightBlue);
        style.backgroundColor = getResources().getColor(R.color.colorBackground);
        mWheelView.setSkin(WheelView.Skin.Holo);
        mWheelView.setStyle(style); // 设置WheelView的样式
        // The data is set last, after the adapter, skin and style are in place.
        mWheelView.setWheelData(typeList);
    }


    /**
     * Shows each found device as its name and RSSI on two lines, with a one-pixel top margin on
     * the helpItem view to separate the rows.
     */
    class SetAdapter extends BaseQuickAdapter<LHBlueDevice,BaseViewHolder> {
        public SetAdapter (int layoutResId, List<LHBlueDevice> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LHBlueDevice item) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,1,0,0);
            helper.getView(R.id.helpItem).setLayoutParams(params);
            helper.setText(R.id.txV,item.getDevice().getName() + "\n" + item.getRSSI());
        }
    }



    /**
     * Makes the style page and the Bluetooth page each exactly one screen wide, so the scroll view
     * holds two full pages, and installs the listener that snaps scrolling to whole pages.
     */
    private void setLayoutWdith(){

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT);
        mStyleLayout.setLayoutParams(params);
        mBlueLayout.setLayoutParams(params);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            // Scroll position at the start of the current gesture, and after each snap the page it
            // snapped to.
            int originScrolX = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        originScrolX = mScrollView.getScrollX();
                        LogUtil.d(this.toString(),"originScrolX ==" + originScrolX);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.d(this.toString(),"aciton move ==" + mScrollView.getScrollX());
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.d(this.toString(),"aciton up origx ==" + originScrolX);
                        // snap to the next page when swiped at least 30% of the screen width
                        int scrolX = mScrollView.getScrollX();
                        int tagetX;
                        // Example with a 1080 px wide screen: the threshold is 0.3 × 1080 = 324;
                        // dragging from 0 to 400 moves 400 ≥ 324, so the target is 1080 and the
                        // indicator shows page 1.
                        if ((scrolX - originScrolX) >= metrics.widthPixels * 0.3){
                            tagetX = originScrolX + metrics.widthPixels;
                            mIndicatV.setSelection(1);
                            LogUtil.d(this.toString(),"右");
                        } else if ((scrolX - originScrolX) * -1 >= metrics.widthPixels * 0.3){
                            tagetX = originScrolX - metrics.widthPixels;
                            mIndicatV.setSelection(0);
                            LogUtil.d(this.toString(),"左");
                        } else {
                            // A short drag settles on the page the gesture started from: a start
                            // beyond half the width means the second page at x = width, otherwise
                            // the first at 0.
                            if (originScrolX > metrics.widthPixels * 0.5){
                                tagetX = metrics.widthPixels;
                                mIndicatV.setSelection(1);
                                LogUtil.d(this.toString(),"p2==");
                            } else {
                                tagetX = 0;
                                LogUtil.d(this.toString(),"p1==origx==" + originScrolX);
                                mIndicatV.setSelection(0);
                            }
                            LogUtil.d(this.toString(),"起始位置==");
                        }
                        originScrolX = tagetX;
                        scrolToX(tagetX);
                        break;
                }
                // Returning false leaves the touch to the HorizontalScrollView itself, so the
                // finger still scrolls it before the snap.
                return false;
            }
        });

    }

    /**
     * Scrolls to tagetX 100 ms later, so the move runs after the current touch event has been
     * handled by the scroll view.
     */
    private void scrolToX(final int tagetX){
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(tagetX,0);
                mScrollView.smoothScrollTo(tagetX,0);
            }
        },100);
    }

}
