package cn.zenbedex.android.bugly;

import android.content.Context;

/**
 * 保存应用交给 SDK 的上下文。
 */
public class AppContextHolder {

    /**
     * Stays null until setContext. DeviceInfo dereferences it without a check.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
