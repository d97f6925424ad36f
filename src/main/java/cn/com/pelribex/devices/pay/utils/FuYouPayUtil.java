/*
 * Provides two static helpers: one checks whether any activity can handle an Intent, the other
 * rounds a number to two decimals and drops trailing zeros.
 */
package cn.com.pelribex.devices.pay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class FuYouPayUtil {

	/**
	 * 判断能否找到对应的Intent Activity
	 */
	public static boolean isIntentExisting(Intent i, Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(i,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	public static String pointCountInfo(Double d) {
		String result = "0";
		try {
			DecimalFormat df = new DecimalFormat("####0.00");
			// Rounds to two places, then "###.##" drops trailing zeros, e.g. 1.236 becomes "1.24"
			// and 4.0 becomes "4". A null or NaN input throws inside the try, so "0" is returned.
			Double dd = Double.parseDouble(df.format(new BigDecimal(d)));
			DecimalFormat pointCountInfo = new DecimalFormat("###.##");
			result = pointCountInfo.format(dd) + "";
		} catch (Exception e) {

		}
		return result;
	}
}
