/*
 * Carries a statistics event id, key and value, which have no setters and are filled from JSON
 * through FromJson, then written back to JSON by toJson and toString.
 */
package com.tencent.tmgp.ddpoker.javabean;

import com.google.gson.Gson;

public class StatInfo {
	private String eventId;
	private String key;
	private String value;

	public static Gson GSON = new Gson();

	@Override
	public String toString() {
		return toJson();
	}

	public static StatInfo FromJson(String str) {
		return GSON.fromJson(str, StatInfo.class);
	}

	// 转化为json格式的字符串
	public String toJson() {
		return GSON.toJson(this);
	}

	public String getEventId() {
		return eventId;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

}
