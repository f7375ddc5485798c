/*
 * A WheelView subclass that adds nothing; it only passes the Context to WheelView.
 */
package com.example.jalon.comfortwifiandroid.view;

import android.content.Context;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

public class MyWheelView extends WheelView {

    public MyWheelView(Context context) {
        super(context);
    }
}
