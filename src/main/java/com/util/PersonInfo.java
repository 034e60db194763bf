/*
 * Checks and reads 18-digit identity card numbers. validateCard tests the format, the birth date
 * and the check digit. The two getters cut out fields without validating anything, so validateCard
 * should pass first.
 */
package com.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 18位身份证号码：6位地区码 + 8位出生日期 + 3位顺序码(第17位单数为男) + 1位校验码
 */
public class PersonInfo {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum mod 11.
	 */
	private static final char[] CHECK_CODES = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	/**
	 * 校验身份证号码（出生日期与校验码），末位字母须大写
	 */
	public static boolean validateCard(String card) {
		// A null card throws here, and a lower-case x fails the match.
		if (!card.matches("\\d{17}[0-9X]")) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Non-lenient parsing rejects impossible dates such as 20190230 instead of rolling them
		// over.
		format.setLenient(false);
		try {
			format.parse(card.substring(6, 14));
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (card.charAt(i) - '0') * WEIGHTS[i];
		}
		// For example, a sum of 22 gives 22 % 11 = 0, so the last character must be '1'.
		return CHECK_CODES[sum % 11] == card.charAt(17);
	}

	/** 出生日期 yyyy-MM-dd */
	public static String getBirthByIdCard(String card) {
		return card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
	}

	/** 性别："0" 男，"1" 女 */
	public static String getGenderByIdCard(String card) {
		// An odd 17th digit gives "0" (male), e.g. '3' gives "0"; an even digit gives "1".
		return (card.charAt(16) - '0') % 2 == 1 ? "0" : "1";
	}
}
