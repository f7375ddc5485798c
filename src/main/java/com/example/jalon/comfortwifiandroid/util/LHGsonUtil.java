package com.example.jalon.comfortwifiandroid.util;

import com.google.gson.Gson;

public class LHGsonUtil {
	/**
	 * Logs the raw JSON at debug level, then parses it with a new Gson instance on each call.
	 */
	public static <T> T jsonStrToObj(String jsonString, Class<T> clazz) {
		LogUtil.d("杰森转对象 response==",jsonString);
		Gson gson = new Gson();
		T obj = gson.fromJson(jsonString, clazz);
		return obj;
	}

	public static String objToJsonStr(Object obj) {
		Gson gson = new Gson();
		String jsonStr = gson.toJson(obj);
		return jsonStr;
	}
}
