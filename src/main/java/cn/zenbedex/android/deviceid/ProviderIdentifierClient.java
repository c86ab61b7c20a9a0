package cn.zenbedex.android.deviceid;

import static cn.zenbedex.android.shell.util.StringDecoder.decode;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;

// 外部内容提供者通信服务
public class ProviderIdentifierClient extends AbstractBindingReporter {
    private static final Uri PROVIDER_URI = Uri.parse(decode("", "", ""));
    private boolean available = isProviderSupported();

    public ProviderIdentifierClient(Context context, ClientConfig config) {
        super(context, config);
        config.onIdentifierReady(this);
    }

    private String getAppPackageName() {
        ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        if (null != applicationInfo && !TextUtils.isEmpty(applicationInfo.packageName)) {
            return applicationInfo.packageName;
        } else {
            return this.context.getPackageName();
        }
    }

    // 询问内容提供者是否可用，结果码为0时读取其布尔值
    private boolean isProviderSupported() {
        String method = decode("", "", "");
        String preference = decode("", "", "");
        try {
            Bundle result;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                try {
                    result = client.call(method, null, null);
                } finally {
                    if (null != client) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            client.close();
                        } else {
                            client.release();
                        }
                    }
                }
            } else {
                result = this.context.getContentResolver().call(PROVIDER_URI, method, null, null);
            }
            if (0 == result.getInt(decode("", "", ""), -1)) {
                return result.getBoolean(preference, true);
            }
        } catch (Exception e) {
            logError(e);
        }
        return false;
    }

    private String queryProvider(String method, String name, String arg) {
        Bundle result;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                try {
                    result = client.call(method, arg, null);
                } finally {
                    if (null != client) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            client.close();
                        } else {
                            client.release();
                        }
                    }
                }
            } else {
                result = this.context.getContentResolver().call(PROVIDER_URI, method, arg, null);
            }
            if (0 == result.getInt(decode("", "", ""), -1)) {
                return result.getString(name);
            }
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    @Nullable
    @Override
    public String getDeviceId() {
        if (!available) {
            logMessage(decode("", "", ""));
            return null;
        }
        return queryProvider(decode("", "", ""), decode("", "", ""), getAppPackageName());
    }

    @Nullable
    @Override
    public String getAppId() {
        if (!available) {
            logMessage(decode("", "", ""));
            return null;
        }
        return queryProvider(decode("", "", ""), decode("", "", ""), null);
    }

    @Nullable
    @Override
    public String getSessionId() {
        if (!available) {
            logMessage(decode("", "", ""));
            return null;
        }
        return queryProvider(decode("", "", ""), decode("", "", ""), getAppPackageName());
    }

}
