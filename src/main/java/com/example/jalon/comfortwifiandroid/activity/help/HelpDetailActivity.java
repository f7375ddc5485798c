/*
 * Shows one help entry whose bar title, heading and body come from string extras on the launching
 * intent. The FAQ and troubleshooting screens fill these extras through the three public key
 * constants.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.view.LHTopTitleBar;

public class HelpDetailActivity extends AppCompatActivity {

    /**
     * Callers must use these same keys with putExtra, or the lookups in setTitle return null.
     */
    public static String BARTITLE = "bartitle";
    public static String TITLE = "title";
    public static String CONTENT = "content";

    @BindView(R.id.topTitleV) LHTopTitleBar mTopTitleBar;
    @BindView(R.id.titleTxV) TextView mTitleV;
    @BindView(R.id.contentTxV) TextView mContentTxV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);

        ButterKnife.bind(this);

        setTitle();
    }

    private void setTitle() {
        Intent intent = getIntent();
        String bartitle = intent.getStringExtra(BARTITLE);
        String title = intent.getStringExtra(TITLE);
        String content = intent.getStringExtra(CONTENT);
        // An absent extra leaves the text that the layout already defines, rather than blanking
        // the view.
        if (null != bartitle) {
           mTopTitleBar.setTopTitle(bartitle);
        }
        if (null != title) {
            mTitleV.setText(title);
        }
        if (null != content) {
            mContentTxV.setText(content);
        }
    }
}
