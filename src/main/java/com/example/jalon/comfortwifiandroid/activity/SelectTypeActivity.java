/*
 * Lets the user pick a drive model from a wheel of ten names, saves the matching ConfigSixActivity
 * type constant, then opens RemoteActivity and closes. onCreate binds the views, fills the wheel,
 * and asks for location services and location permission. The click handler maps the wheel
 * position to a constant. That mapping depends on the order of the names in setWheel: the switch
 * position and the array index must refer to the same model.
 */
package com.example.jalon.comfortwifiandroid.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter.ArrayWheelAdapter;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectTypeActivity extends AppCompatActivity {
    @BindView(R.id.wheelV)
    WheelView mWheelView;
    @BindView(R.id.setBtn)
    Button mSetBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_type);
        ButterKnife.bind(this);
        setWheel();
        applyPermision();
        mSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d(toString(),"select position =="+mWheelView.getCurrentPosition());
                // Positions follow the order of the types array in setWheel. For example, position
                // 4 is "Freestyle 2.0" and saves TYPE_FREESTYLE. A position outside 0 to 9 saves
                // nothing, and the screen still goes on.
                switch (mWheelView.getCurrentPosition()){
                    case 0:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SS18X20,SelectTypeActivity.this);
                        break;
                    case 1:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SS18X40,SelectTypeActivity.this);
                        break;
                    case 2:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SSX25,SelectTypeActivity.this);
                        break;
                    case 3:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SSX45,SelectTypeActivity.this);
                        break;
                    case 4:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_FREESTYLE,SelectTypeActivity.this);
                        break;
                    case 5:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_ACCORD,SelectTypeActivity.this);
                        break;
                    case 6:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_VESTA,SelectTypeActivity.this);
                        break;
                    case 7:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_ODESSA,SelectTypeActivity.this);
                        break;
                    case 8:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_SOMERSTON,SelectTypeActivity.this);
                        break;
                    case 9:
                        LHSharePreferenceTool.setDriveTyep(ConfigSixActivity.TYPE_MADRID,SelectTypeActivity.this);
                        break;
                }

                // Runs whatever the switch did, then finish removes this screen from the back
                // stack.
                Intent it = new Intent(SelectTypeActivity.this, RemoteActivity.class);
                SelectTypeActivity.this.startActivity(it);
                SelectTypeActivity.this.finish();
            }
        });
    }

    private void setWheel(){
        mWheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源

        // This order is what the switch in onCreate relies on. Adding, removing or reordering a
        // name needs the matching case changed too.
        String[] types = {"SS18X20","SS18X40","SSX25","SSX45","Freestyle 2.0","Accord","Vesta","Odessa","Somerston","Madrid"};
        List<String> typeList = new ArrayList<>(Arrays.asList(types));
        mWheelView.setWheelData(typeList);  // 数据集合

        // The selected item is drawn at 1.5 times normal text size, using the Holo skin with the
        // app's light-blue border and background colours.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextZoom = 1.5f;
        style.holoBorderColor = getResources().getColor(R.color.colorLightBlue);
        style.backgroundColor = getResources().getColor(R.color.colorBackground);
        mWheelView.setSkin(WheelView.Skin.Holo);
        mWheelView.setStyle(style);
    }

    /**
     * Makes two separate checks, and both can act at once. If neither location provider is on, it
     * opens the system location settings with request code 213. If coarse location is not granted,
     * it asks for both coarse and fine location with request code 1.
     */
    private void applyPermision(){
        if(!isLocationEnable(this)){
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(locationIntent,213);
        }
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION},1);
        }
    }

    /**
     * Returns true when either the network or the GPS provider is enabled, and false only when
     * both are off.
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (networkProvider || gpsProvider) return true;
        return false;
    }
}
