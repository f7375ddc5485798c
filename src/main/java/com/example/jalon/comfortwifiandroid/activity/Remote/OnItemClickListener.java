/*
 * Callback that hands a tapped list row's adapter position to its owner.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

public interface OnItemClickListener {
    void onClickItemAtPosition(int position);
}
