package com.qmhd.game.protocol;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

// 本地保存的信息
public class SharedInfoService {
    /**
     * Time of the app's first start in milliseconds, kept in SharedPreferences.
     */
    public static long LoginTime;

    /**
     * Reads LoginTime, storing the current time on the first start.
     */
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SharedInfoService", Context.MODE_PRIVATE);
        LoginTime = sp.getLong("LoginTime", 0);
        if (LoginTime == 0) {
            LoginTime = System.currentTimeMillis();
            sp.edit().putLong("LoginTime", LoginTime).apply();
        }
    }

    /**
     * True once a later calendar day than that of LoginTime has begun.
     */
    public static boolean isNextDay() {
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(LoginTime);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        nextDay.set(Calendar.MINUTE, 0);
        nextDay.set(Calendar.SECOND, 0);
        nextDay.set(Calendar.MILLISECOND, 0);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        return System.currentTimeMillis() >= nextDay.getTimeInMillis();
    }
}
