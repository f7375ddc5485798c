/*
 * Shows a remote-control guide for the base type stored in shared preferences, setting a model
 * name and a guide image. A default image is set first; some types replace it and others keep it.
 * Each type is compared in turn against the type constants declared in ConfigSixActivity.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

public class RemoteGuideActivity extends AppCompatActivity {

    @BindView(R.id.guideTv) TextView mGuideTv;
    @BindView(R.id.guideImgV) ImageView mGuidImgV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_guide);

        ButterKnife.bind(this);

        // Reads the saved drive type, which is an int matched against ConfigSixActivity's
        // constants.
        int type = LHSharePreferenceTool.getDriveType(this);
        // Set before the type checks so that branches without an image of their own keep this one.
        // For example, SSX25, SS18X20, Vesta and Accord all show this image.
        mGuidImgV.setImageResource(R.drawable.help_img_accord);
        if (type == ConfigSixActivity.TYPE_SSX45) {
            mGuideTv.setText("SSX45");
            mGuidImgV.setImageResource(R.drawable.help_img_odessa);
        } else if (type == ConfigSixActivity.TYPE_SSX25) {
            mGuideTv.setText("SSX25");
        } else if (type == ConfigSixActivity.TYPE_FREESTYLE) {
            mGuideTv.setText("Freestyle 2.0");
            mGuidImgV.setImageResource(R.drawable.help_img_freestyle);
        } else if (type == ConfigSixActivity.TYPE_SS18X20) {
            mGuideTv.setText("SS18X20");
        } else if (type == ConfigSixActivity.TYPE_SS18X40) {
            mGuideTv.setText("SS18X40");
            mGuidImgV.setImageResource(R.drawable.help_img_odessa);
        } else if (type == ConfigSixActivity.TYPE_VESTA) {
            mGuideTv.setText("Vesta");
        } else if (type == ConfigSixActivity.TYPE_ACCORD) {
            mGuideTv.setText("Accord");
        } else if (type == ConfigSixActivity.TYPE_ODESSA) {
            mGuideTv.setText("Odessa");
            mGuidImgV.setImageResource(R.drawable.help_img_odessa);
        } else if (type == ConfigSixActivity.TYPE_MADRID) {
            mGuideTv.setText("Madrid");
            mGuidImgV.setImageResource(R.drawable.help_img_madrid);
        } else if (type == ConfigSixActivity.TYPE_SOMERSTON) {
            mGuideTv.setText("Somerston");
            // A type that matches none of the branches keeps the layout's own text, together with
            // the default image.
            mGuidImgV.setImageResource(R.drawable.help_img_somerston);
        }
    }
}
