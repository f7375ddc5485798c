/*
 * Contact screen with two buttons. Each one builds an implicit intent from a string resource and
 * hands it to whatever app handles it. The call button sends a "tel:" number, and the email button
 * sends a "mailto:" address.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;

/**
 * Call button opens the dialer with the support number; email button opens a mail to support.
 */
public class ContactActivity extends AppCompatActivity {

    @BindView(R.id.callBtn) ImageButton mCallBtn;
    @BindView(R.id.emailBtn) ImageButton mEmailBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Binding must follow setContentView, because the bound fields are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);

        mCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number in the dialer and leaves the user to place
                // the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone))));
            }
        });
        mEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a "mailto:" URI limits the choice of handlers to email apps.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
            }
        });
    }
}
