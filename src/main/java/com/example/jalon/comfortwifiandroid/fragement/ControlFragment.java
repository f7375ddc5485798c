/*
 * Shows bed-control pages in a ViewPager and turns button taps and holds into LHBlueOrder
 * commands. The layout and page count depend on the drive type read from LHSharePreferenceTool. A
 * tap sends one command after a Bluetooth connection check. A long press starts a CountDownTimer
 * that repeats a drive command until onTouch sees the finger lift and calls stopDriver. Memory
 * buttons are held for at most 6 seconds and then report a save. Button fields stay null until the
 * adapter inflates a page and bindV or bindMassageV fills them; the public setters update the
 * massage page after that.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueOrder;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;
import com.example.jalon.comfortwifiandroid.view.LHTopTitleBar;
import com.rd.pageindicatorview.view.PageIndicatorView;

/**
 * One instance is the click, long-click and touch listener for every button, so each handler tells
 * buttons apart by comparing the view with the fields; View does not override equals, so this is
 * an identity check.
 */
public class ControlFragment extends Fragment implements View.OnClickListener ,View.OnLongClickListener, View.OnTouchListener {
    private  Button mHeadUpBtn;  // 头部升高
    private  Button mHeadDownBtn; // 头部下降
    private  Button mFootUpBtn; // 腿升高 私有
    private  Button mFootDownBtn; // 腿部下降 私有
    private  Button mUnionUpBtn; // 联动升高  私有
    private  Button mUnionDownBtn; // 联动下降  私有
    private  Button melevateUpBtn; // 升高   私有
    private  Button melevateDownBtn; // 下降   私有
    private  Button mBackUpBtn; //靠背升高   私有
    private  Button mBackDownBtn; //靠背下降   私有
    private  Button mZgBtn; //0重力位置
    private  Button mFlatBtn; // 水平位置
    private  Button mAntiBtn; //防鼻鼾
    private  Button mAbtn;   //A按键
    private  Button mBbtn;   //B按键
    private  Button mLightBtn;  //照明开关


    private Button mTenBtn; //  10分钟按钮
    private Button mTwentyBtn; // 20分钟按钮
    private Button mThrityBtn; // 30分钟按钮

    private  Button mMassgeLightBtn;  //按摩页的照明开关
    private Button mWavePlusBtn; // 波浪加
    private Button mWaveMinusBtn; // 波浪减
    private Button mIntensityPlusBtn; //强度加
    private Button mIntensityMinusBtn; // 强度减
    private Button mTimerBtn; // 定时cycle功能

    private ImageView mWaveLevImgV;
    private ImageView mIntentisyLevImgV;

    /**
     * The single repeating drive timer, or null when nothing is held. Each hold calls stopDriver
     * first, so at most one command repeats at a time.
     */
    private CountDownTimer mTimer;

    private ControlAdapter adapter;

    /**
     * ControlFragment_ViewBinding writes these directly, so they must not be private.
     */
    @BindView(R.id.indicatV)
    PageIndicatorView mIndicatorView;
   @BindView(R.id.viewPager)
    ViewPager mViewPager;
   @BindView(R.id.topTitleV)
    LHTopTitleBar mTopTitleBar;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control,container,false);
        // Binding must come first because setAdater and changeTopTitle use the bound pager,
        // indicator and title bar.
        ButterKnife.bind(this,view);
        setAdater();
        changeTopTitle();
        return  view;
    }

    /**
     * Re-reads the drive type. notifyDataSetChanged makes the pager call getItemPosition, which
     * rebuilds the position page with the layout for the new type and keeps the massage page.
     */
    public void  refresh()
    {
        changeTopTitle();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            LogUtil.d(this.toString(),"刷新ui...");
        }
    }

    private void setAdater(){
        adapter = new  ControlAdapter();
        mViewPager.setAdapter(adapter);
        // The indicator takes its dot count from the adapter's getCount, one or two pages.
        mIndicatorView.addViewPager(mViewPager);
    }




    /**
     * Handles buttons that send one command per tap. If there is no connection, the tap is dropped
     * and not queued, a reconnect is started and the user is told.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d(this.toString(),"点击了"+v.toString());
        if (!LHBlueManager.sharedManager(getActivity()).isConnected()){
            Toast.makeText(getActivity(),"BlueTooth Unconnected!",Toast.LENGTH_SHORT).show();
            LHBlueManager.sharedManager(getContext()).reconnect();

            return;
        }
        if (v.equals(mZgBtn)){
            LHBlueOrder.zeroG();
        }
        else if (v.equals(mFlatBtn)){
            LHBlueOrder.allFlat();
        }
        else if (v.equals(mAntiBtn)) {
            LHBlueOrder.memory4();
        }else if (v.equals(mAbtn)) {
            LHBlueOrder.extMemory1();
        }else if (v.equals(mBbtn)) {
            LHBlueOrder.extMemory2();
        }else if (v.equals( mLightBtn) ||v.equals(mMassgeLightBtn)) {

            LHBlueOrder.lightSwitch();
        }else if (v.equals( mTimerBtn)) {
            LHBlueOrder.massageTimerSet();
        }else if (v.equals( mWaveMinusBtn)) {
            LHBlueOrder.massageWaveMinus();
        }else if (v.equals( mWavePlusBtn)) {
            LHBlueOrder.massageWavePlus();
        }else if (v.equals( mIntensityMinusBtn)) {
            LHBlueOrder.massageIntensityMinus();
        }else if (v.equals( mIntensityPlusBtn)) {
            LHBlueOrder.massageIntensityPlus();
        }

    }

    /**
     * Only the drive buttons reach this handler; memory buttons use MemooryLongClick. It returns
     * false, so the long press is left unconsumed, and the repeat timer still runs.
     */
    @Override
    public boolean onLongClick(final   View v) {
        LogUtil.d(this.toString(),"长按了"+v.toString());

        if (!LHBlueManager.sharedManager(getActivity()).isConnected()){
            Toast.makeText(getActivity(),"BlueTooth Unconnected!",Toast.LENGTH_SHORT).show();
            LHBlueManager.sharedManager(getContext()).reconnect();

            return false;
        }

        // Cancels any earlier hold and sends its stop command before the new repeat begins, so two
        // drive commands never interleave.
        stopDriver();
        // 长按期间每100ms重复发送对应的驱动指令
        mTimer = new CountDownTimer(1000000,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // v is captured, so every tick sends the command for the button that started this
                // hold.
                if (v.equals(mHeadUpBtn)){
                    LHBlueOrder.headOut();
                }  else if (v.equals(mHeadDownBtn)){
                    LHBlueOrder.headIn();
                } else if (v.equals(mFootUpBtn)){
                    LHBlueOrder.footOut();
                } else if (v.equals(mFootDownBtn)){
                    LHBlueOrder.footIn();
                }  else if (v.equals(melevateDownBtn)){
                    LHBlueOrder.waistIn();
                } else if (v.equals(melevateUpBtn)){
                    LHBlueOrder.waistOut();
                } else if (v.equals(mUnionDownBtn)){
                    LHBlueOrder.unionDown();
                } else if (v.equals(mUnionUpBtn)){
                    LHBlueOrder.unionUp();
                } else if (v.equals(mBackDownBtn)){
                    // The back buttons drive the head actuator through headIndent and headPushOut,
                    // not headIn and headOut.
                    LHBlueOrder.headIndent();
                } else if (v.equals(mBackUpBtn)){
                    LHBlueOrder.headPushOut();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mTimer.start();
        return false;
    }

    /**
     * Sends LHBlueOrder.stopDriver only if a timer was running, so lifting a finger after a plain
     * tap sends nothing. Clearing mTimer makes repeat calls do nothing and makes the memory hold's
     * pending 6 s check fail.
     */
    private void stopDriver(){
        if (mTimer != null) {
            mTimer.cancel();
            // cancel does not call onFinish, so it is called by hand. Both onFinish bodies are
            // empty.
            mTimer.onFinish();
            mTimer = null;
            LHBlueOrder.stopDriver();
        }
    }



    /**
     * ACTION_CANCEL also arrives when the finger slides away or the pager takes over the gesture
     * for a swipe, so a hold stops in that case too. Returning false lets the button still run its
     * click and long-click handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.d(this.toString(),"结束end touch..."+ v.toString());
          stopDriver();
        }
        return false;
    }

    /**
     * Page 0 holds the position controls chosen by drive type. Page 1 is the massage page, and it
     * exists only when getCount returns 2.
     */
    class ControlAdapter extends PagerAdapter{

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

        }

        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            // Compares by reference. This works because the tag is the same "p2" literal set in
            // instantiateItem, and Java interns string literals. The massage page keeps its place,
            // while POSITION_NONE makes the pager destroy and re-create the position page.
            if (view.getTag() == "p2"){
                return   POSITION_UNCHANGED;
            }
            else {
                return POSITION_NONE;
            }
        }

        @Override
        public int getCount() {
            // Freestyle has no massage page; changeTopTitle also hides the page indicator for it.
            if (LHSharePreferenceTool.getDriveType(getActivity()) == ConfigSixActivity.TYPE_FREESTYLE) {
                LogUtil.d(this.toString(),"只有一页");
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Read on every call, so a page rebuilt after refresh uses the current drive type.
            int driverType = LHSharePreferenceTool.getDriveType(getActivity());

            if (position == 0) {
                // Odessa, SS18X40 and SSX45 share one layout. Freestyle, Somerston and Madrid each
                // have their own, and every other type, including an unknown one, gets
                // view_position3m.
                if (driverType == ConfigSixActivity.TYPE_ODESSA ||driverType == ConfigSixActivity.TYPE_SS18X40||driverType == ConfigSixActivity.TYPE_SSX45) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.view_position4m,container,false);
                } else {
                    if (driverType == ConfigSixActivity.TYPE_FREESTYLE) {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_position_freestyle,container,false);
                    } else if (driverType == ConfigSixActivity.TYPE_SOMERSTON) {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_position_somerston,container,false);
                    } else if (driverType == ConfigSixActivity.TYPE_MADRID) {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_position_mardrid,container,false);
                    }
                    else {
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.view_position3m,container,false);
                    }

                }
                // Points the fragment's button fields at this newly inflated page, replacing
                // references to any earlier position page.
                bindV(view);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_massage,container,false);
                // The tag is what getItemPosition checks to keep this page when the data changes.
                view.setTag("p2");
                bindMassageV(view);
            }
            // The returned key is the view itself, because isViewFromObject compares the key with
            // the view by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.d(this.toString(),"destroyitem obj=="+object);
            container.removeView((View)  object);
        }
    }

    /**
     * Takes either an index (1, 2, 3) or minutes (10, 20, 30); for example, 2 and 20 both select
     * the 20-minute button. It clears all three first, so any other value leaves none selected. It
     * does nothing before the massage page has been inflated.
     */
    public void  setMassageTime(int timer){
        if (mTenBtn != null) {
            mTenBtn.setSelected(false);
            mTwentyBtn.setSelected(false);
            mThrityBtn.setSelected(false);
            switch (timer){
                case 1:
                case 10:
                    mTenBtn.setSelected(true);
                    break;
                case 2:
                case 20:
                    mTwentyBtn.setSelected(true);
                    break;
                case 3:
                case 30:
                    mThrityBtn.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Values 2, 3 and 4 show levels 1, 2 and 3; for example, 3 shows level2_img. A value of 1, or
     * anything outside 2–4, shows the off image.
     */
    public void  setWaveLev(int lev){
        switch (lev){
            case 1:
                mWaveLevImgV.setImageResource(R.drawable.leveloff_img);
                break;
            case 2:
                mWaveLevImgV.setImageResource(R.drawable.level1_img);
                break;
            case 3:
                mWaveLevImgV.setImageResource(R.drawable.level2_img);
                break;
            case 4:
                mWaveLevImgV.setImageResource(R.drawable.level3_img);
                break;
            default:
                mWaveLevImgV.setImageResource(R.drawable.leveloff_img);
        }
    }

    /**
     * Intensity levels pair up: 1–2 show level 1, 3–4 show level 2 and 5–6 show level 3. For
     * example, 4 shows level2_img. A value of 0, or anything outside 1–6, shows the off image.
     */
    public void  setIntensityLev(int lev){
        switch (lev){
            case 0:
                mIntentisyLevImgV.setImageResource(R.drawable.leveloff_img);
                break;
            case 1:
            case 2:
                mIntentisyLevImgV.setImageResource(R.drawable.level1_img);
                break;
            case 3:
            case 4:
                mIntentisyLevImgV.setImageResource(R.drawable.level2_img);
                break;
            case 5:
            case 6:
                mIntentisyLevImgV.setImageResource(R.drawable.level3_img);
                break;
            default:
                mIntentisyLevImgV.setImageResource(R.drawable.leveloff_img);

        }
    }

    private void  changeTopTitle(){
        // Resets the indicator to visible first, so switching away from Freestyle brings it back.
        // An unknown type leaves the title unchanged.
        mIndicatorView.setVisibility(View.VISIBLE);
        int drivertype = LHSharePreferenceTool.getDriveType(getActivity());
        if (drivertype == ConfigSixActivity.TYPE_SSX45) {
            mTopTitleBar.setTopTitle("SSX45");
        } else if (drivertype == ConfigSixActivity.TYPE_SSX25) {
            mTopTitleBar.setTopTitle("SSX25");
        } else if (drivertype == ConfigSixActivity.TYPE_FREESTYLE) {
            mTopTitleBar.setTopTitle("Freestyle 2.0");
            mIndicatorView.setVisibility(View.INVISIBLE);
        }else if (drivertype == ConfigSixActivity.TYPE_SS18X20) {
            mTopTitleBar.setTopTitle("SS18X20");
        }else if (drivertype == ConfigSixActivity.TYPE_SS18X40) {
            mTopTitleBar.setTopTitle("SS18X40");
        }else if (drivertype == ConfigSixActivity.TYPE_VESTA) {
            mTopTitleBar.setTopTitle("Vesta");
        }else if (drivertype == ConfigSixActivity.TYPE_ACCORD) {
            mTopTitleBar.setTopTitle("Accord");
        }else if (drivertype == ConfigSixActivity.TYPE_ODESSA) {
            mTopTitleBar.setTopTitle("Odessa");
        }else if (drivertype == ConfigSixActivity.TYPE_SOMERSTON) {
            mTopTitleBar.setTopTitle("Somerston");
        }else if (drivertype == ConfigSixActivity.TYPE_MADRID) {
            mTopTitleBar.setTopTitle("Madrid");
        }
    }


    /**
     * Finds the position-page buttons and wires their listeners. The head and foot buttons, and
     * the zero-G, flat, anti-snore, A and B buttons, are looked up for every type, while the light
     * button may be missing from a layout.
     */
    public void  bindV(View v){
        int drivertype = LHSharePreferenceTool.getDriveType(getActivity());
        mHeadUpBtn = v.findViewById(R.id.headUp);
        mHeadDownBtn = v.findViewById(R.id.headDown);
        mFootUpBtn =v.findViewById(R.id.footUp);
        mFootDownBtn = v.findViewById(R.id.footDown);
        // On these four types the unionUp/unionDown views act as elevate buttons and get elevate
        // backgrounds. Freestyle gets none of the union, elevate or back fields.
        if (drivertype == ConfigSixActivity.TYPE_ACCORD||drivertype == ConfigSixActivity.TYPE_VESTA||drivertype == ConfigSixActivity.TYPE_SSX25||drivertype == ConfigSixActivity.TYPE_SS18X20) {
            // 这些型号的联动按钮位置用作升降按钮
            melevateUpBtn = v.findViewById(R.id.unionUp);
            melevateDownBtn = v.findViewById(R.id.unionDown);
            melevateUpBtn.setBackground(getResources().getDrawable(R.drawable.elevate_up));
            melevateDownBtn.setBackground(getResources().getDrawable(R.drawable.elevate_down));

        } else if (drivertype != ConfigSixActivity.TYPE_FREESTYLE) {
            mUnionUpBtn = v.findViewById(R.id.unionUp);
            mUnionDownBtn = v.findViewById(R.id.unionDown);

            melevateUpBtn = v.findViewById(R.id.elevateUp);
            melevateDownBtn = v.findViewById(R.id.elevateDown);


            mBackUpBtn = v.findViewById(R.id.backUp);
            mBackDownBtn = v.findViewById(R.id.backDown);

        }

        mZgBtn =  v.findViewById(R.id.zgBtn);
        mFlatBtn = v.findViewById(R.id.flatBtn);
        mAntiBtn = v.findViewById(R.id.antiBtn);

        mAbtn = v.findViewById(R.id.maBtn);
        mBbtn = v.findViewById(R.id.mbBtn);
        mLightBtn = v.findViewById(R.id.lightBtn);
        mZgBtn.setOnClickListener(this);
        mFlatBtn.setOnClickListener(this);
        mAntiBtn.setOnClickListener(this);

        mAbtn.setOnClickListener(this);
        mBbtn.setOnClickListener(this);
        // Some position layouts have no lightBtn, so findViewById returns null.
        if (mLightBtn != null) {
            mLightBtn.setOnClickListener(this);
        }

        mHeadUpBtn.setOnLongClickListener(this);
        mHeadDownBtn.setOnLongClickListener(this);
        mFootUpBtn.setOnLongClickListener(this);
        mFootDownBtn.setOnLongClickListener(this);

        mHeadUpBtn.setOnTouchListener(this);
        mHeadDownBtn.setOnTouchListener(this);
        mFootUpBtn.setOnTouchListener(this);
        mFootDownBtn.setOnTouchListener(this);
        // These pairs are assigned only for some drive types, so each pair is wired only if its up
        // button was found.
        if (mUnionUpBtn != null) {
            mUnionUpBtn.setOnLongClickListener(this);
            mUnionDownBtn.setOnLongClickListener(this);
            mUnionUpBtn.setOnTouchListener(this);
            mUnionDownBtn.setOnTouchListener(this);
        }
        if (melevateUpBtn != null) {
            melevateDownBtn.setOnLongClickListener(this);
            melevateUpBtn.setOnLongClickListener(this);
            melevateDownBtn.setOnTouchListener(this);
            melevateUpBtn.setOnTouchListener(this);
        }

        if (mBackUpBtn != null) {
            mBackUpBtn.setOnLongClickListener(this);
            mBackDownBtn.setOnLongClickListener(this);
            mBackUpBtn.setOnTouchListener(this);
            mBackDownBtn.setOnTouchListener(this);
        }

         // 为内存按钮设置长按事件
        mZgBtn.setOnLongClickListener(new MemooryLongClick());
        mFlatBtn.setOnLongClickListener(new MemooryLongClick());
        mAntiBtn.setOnLongClickListener(new MemooryLongClick());
        mAbtn.setOnLongClickListener(new MemooryLongClick());
        mBbtn.setOnLongClickListener(new MemooryLongClick());

        // 为内存按钮设置触屏事件
        mZgBtn.setOnTouchListener(this);
        mFlatBtn.setOnTouchListener(this);
        mAntiBtn.setOnTouchListener(this);
        mAbtn.setOnTouchListener(this);
        mBbtn.setOnTouchListener(this);
    }

    /**
     * The light button here shares the lightBtn id with the position page, but it is looked up
     * inside the massage view, so it gets its own field.
     */
    public void  bindMassageV(View v){
        mTenBtn =  v.findViewById(R.id.tenBtn);
        mTwentyBtn = v.findViewById(R.id.twentyBtn);
        mThrityBtn = v.findViewById(R.id.thrityBtn);
        mWaveLevImgV = v.findViewById(R.id.waveLevImgv);
        mIntentisyLevImgV = v.findViewById(R.id.intensityLevImgv);
        mTimerBtn = v.findViewById(R.id.timerBtn);
        mMassgeLightBtn = v.findViewById(R.id.lightBtn);
        mWavePlusBtn = v.findViewById(R.id.wavePlusBtn);
        mWaveMinusBtn = v.findViewById(R.id.waveMinusBtn);
        mIntensityPlusBtn = v.findViewById(R.id.intensityPlusBtn);
        mIntensityMinusBtn = v.findViewById(R.id.intensityMinusBtn);

        mTimerBtn.setOnClickListener(this);
        mMassgeLightBtn.setOnClickListener(this);
        mWavePlusBtn.setOnClickListener(this);
        mWaveMinusBtn.setOnClickListener(this);
        mIntensityPlusBtn.setOnClickListener(this);
        mIntensityMinusBtn.setOnClickListener(this);
    }

    /**
     * A memory hold repeats the memory command, like a drive hold. It returns true, so the long
     * press is consumed and the release does not also fire onClick's single command.
     */
    class   MemooryLongClick implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(final View v) {
            LogUtil.d(this.toString(),"memory long click..."+ v.toString());
            if (!LHBlueManager.sharedManager(getActivity()).isConnected()){
                Toast.makeText(getActivity(),"BlueTooth Unconnected!",Toast.LENGTH_SHORT).show();
                LHBlueManager.sharedManager(getContext()).reconnect();
                return false;
            }

            stopDriver();
            mTimer = new CountDownTimer(1000000,100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (v.equals(mZgBtn)){
                        LHBlueOrder.zeroG();
                    } else if (v.equals(mFlatBtn)){
                        LHBlueOrder.allFlat();
                    } else if (v.equals(mAntiBtn)) {
                        LHBlueOrder.memory4();
                    }
                    else if (v.equals(mAbtn)) {
                        LHBlueOrder.extMemory1();
                    }else if (v.equals(mBbtn)) {
                        LHBlueOrder.extMemory2();
                    }
                }

                @Override
                public void onFinish() {

                }
            };

            mTimer.start();
            // Keeps a reference to this hold's timer. If the user lets go (mTimer becomes null) or
            // starts another hold within 6 s, mTimer no longer matches and the delayed task does
            // nothing.
            final CountDownTimer hold = mTimer;
            // 持续按住6秒后停止并提示保存成功 (only if this same hold is still running)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A toast is shown only when the hold lasted the full 6 s without a release.
                    if (mTimer == hold) {
                        stopDriver();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"save success!",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            },6000);
            return true;
        }
    }
}
