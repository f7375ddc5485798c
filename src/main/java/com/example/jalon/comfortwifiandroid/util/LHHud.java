/*
 * Shows a spinning indeterminate progress HUD and returns it so the caller can dismiss it. A label
 * is set only when the text is non-null and non-empty.
 */
package com.example.jalon.comfortwifiandroid.util;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LHHud {
	public static KProgressHUD showLoading(Context activity, String s) {
		if (s != null && s.length() > 0){
			return KProgressHUD.create(activity)
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setLabel(s)
					.show();
		}
		else
		{
			return KProgressHUD.create(activity)
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.show();
		}
	}
}
