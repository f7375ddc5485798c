/*
 * Converts between JSON strings and objects with a new Gson for each call, and logs each incoming
 * string at debug level first.
 */
package com.example.jalon.comfortwifiandroid.util;

import com.google.gson.Gson;

public class LHGsonUtil {
	public static <T> T jsonStrToObj(String jsonString, Class<T> clazz) {
		LogUtil.d("杰森转对象 response==",jsonString);
		Gson gson = new Gson();
		return gson.fromJson(jsonString, clazz);
	}

	public static String objToJsonStr(Object obj) {
		Gson gson = new Gson();
		return gson.toJson(obj);
	}
}
