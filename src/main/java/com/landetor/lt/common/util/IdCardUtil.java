package com.landetor.lt.common.util;

import java.util.Calendar;

public class IdCardUtil {

    /**
     * Age in whole years from the birth date of an 18-digit ID (digits 7-14, yyyyMMdd); 0 for any
     * other text.
     */
    public static int getAgeByIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18 || !idCard.substring(6, 14).matches("\\d{8}")) {
            return 0;
        }
        int year = Integer.parseInt(idCard.substring(6, 10));
        int monthDay = Integer.parseInt(idCard.substring(10, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return Math.max(age, 0);
    }
}
