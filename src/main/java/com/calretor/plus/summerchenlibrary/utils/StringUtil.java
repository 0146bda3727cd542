/*
 * Input checks for blank-like strings, 11-digit mobile numbers starting with 1, and 15- or
 * 18-digit ID numbers. The ID check combines the format patterns, a strict parse of the embedded
 * birth date and, for 18 digits, the weighted check character. Surrounding spaces are trimmed
 * before each check.
 */
package com.calretor.plus.summerchenlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtil {

    //手机号：1开头，第二位3-9，共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    //18位身份证：17位数字+数字或X
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    //15位身份证：全数字
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    //18位身份证前17位的加权因子
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //校验码，下标为加权和对11取余
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null、空白字符串以及"null"都视为空
     */
    public static boolean isEmpty(String str) {
        if (str == null) return true;
        String s = str.trim();
        // "NULL" and " null " count as empty too.
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 校验身份证号：15位或18位，出生日期有效，18位时校验码正确
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null) return false;
        String id = idCard.trim();
        if (ID_CARD_15.matcher(id).matches()) {
            // Digits 7 to 12 of a 15-digit number are a date with a two-digit year, so "19" is
            // prefixed and 800101 becomes 19800101. This form has no check character.
            return isValidDate("19" + id.substring(6, 12));
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        // Digits 7 to 14 hold the birth date as yyyyMMdd.
        if (!isValidDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // ID_CHECK. A sum of 189 gives 189 % 11 = 2, so the last character must be X or x.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    //yyyyMMdd是否是不晚于今天的有效日期
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects month 13 or day 0230 instead of rolling them into a later
        // date.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The parsed value is midnight of that day, so today passes and future dates fail.
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
