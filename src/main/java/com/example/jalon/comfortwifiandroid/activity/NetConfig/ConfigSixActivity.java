/*
 * Shows the yes/no screen of a setup step. onCreate sets the layout first, because the ButterKnife
 * bind that follows looks the two buttons up in it. No click handlers are attached here. A run of
 * public integer codes, 11 through 20, is exposed for other classes to read.
 */
package com.example.jalon.comfortwifiandroid.activity.NetConfig;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;

public class ConfigSixActivity extends AppCompatActivity {


    public static int TYPE_ACCORD = 11;
    public static int TYPE_VESTA = 12;
    public static int TYPE_ODESSA = 13;
    public static int TYPE_FREESTYLE = 14;
    public static int TYPE_SS18X20 = 15;
    public static int TYPE_SS18X40 = 16;
    public static int TYPE_SSX25 = 17;
    public static int TYPE_SSX45 = 18;
    public static int TYPE_SOMERSTON = 19;
    public static int TYPE_MADRID = 20;

    @BindView(R.id.yesBtn)
    Button yesBtn;
    @BindView(R.id.noBtn)
    Button noBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_six);
        ButterKnife.bind(this);
    }
}
