/*
 * Small shared helpers; format2 gives the timestamp text that job puts into push extras.
 */
package com.obtezo.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ObtezoUtil {

	/**
	 * 格式化时间
	 * @param date 时间
	 * @return yyyy-MM-dd HH:mm:ss 格式的字符串
	 */
	public static String format2(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
