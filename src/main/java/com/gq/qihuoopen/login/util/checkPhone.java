/*
 * Checks whether a string has the shape of an 11-digit mobile number.
 */
package com.gq.qihuoopen.login.util;

import android.text.TextUtils;

public class checkPhone {
	public static boolean isPhoneValid(String phoneNum) {
		if (TextUtils.isEmpty(phoneNum))
			return false;
		// String.matches requires the whole input to match: a 1, one digit from 3 to 8, then nine
		// digits, for example 13800000000.
		String phoneCode = "[1][345678]\\d{9}";
		return phoneNum.matches(phoneCode);
	}
}
