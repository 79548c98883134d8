package cn.thinkingdata.installReferrer.utils;

import android.util.Log;

/** Log calls of the install-referrer library. */
public class LogUtils {
    /**
     * Always logs at error level; nothing here can turn it off.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
