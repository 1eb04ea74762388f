/*
 * Holds one Gson instance that callers share for JSON conversion.
 */
package com.tencent.tmgp.ddpoker.javabean;

import com.google.gson.Gson;

/**
 * 数据交换共用的 Gson
 */
public class ExchangeData {
	public static Gson GSON = new Gson();
}
