/*
 * Wraps android.util.Log so that each call prints only when its severity is at least the static
 * level. Level 1 prints everything, and level NOTHING (6) silences all output because ERROR is 5.
 */
package com.example.jalon.comfortwifiandroid.util;

import android.util.Log;

public class LogUtil {

	/**
	 * This field is public and mutable, so any code can raise or lower the threshold at runtime.
	 */
	public static int level = 1; //log日志级别
	public static final int VERBOSE = 1;
	public static final int DEBUG = 2;
	public static final int INFO = 3;
	public static final int WARN = 4;
	public static final int ERROR = 5;
	public static final int NOTHING = 6;

	public static void v(String tag, String msg) {//打印最低调的log
		if (level <= VERBOSE) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {//打印调试log日志
		if (level <= DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (level <= INFO) {
			Log.i(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (level <= WARN) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (level <= ERROR) {
			Log.e(tag, msg);
		}
	}

}
