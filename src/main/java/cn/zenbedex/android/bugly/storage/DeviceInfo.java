package cn.zenbedex.android.bugly.storage;

import android.provider.Settings;

import cn.zenbedex.android.bugly.AppContextHolder;

public class DeviceInfo {

    // 设备的 Android ID
    public static String getDeviceId() {
        // Throws NullPointerException when AppContextHolder has no context yet.
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
