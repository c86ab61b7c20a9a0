package cn.zenbedex.android.deviceid;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;

public class RemoteIdentifierService extends AbstractBindingReporter {

    private final ReflectiveIdProvider helper;

    public RemoteIdentifierService(Context context, ClientConfig config) {
        super(context, config);
        this.helper = new ReflectiveIdProvider(context, config);
    }

    @Nullable
    @Override
    public String getDeviceId() {
        return null != helper ? helper.getDeviceId() : null;
    }

    @Nullable
    @Override
    public String getAppId() {
        return null != helper ? helper.getAppId() : null;
    }

    @Nullable
    @Override
    public String getSessionId() {
        return null != helper ? helper.getSessionId() : null;
    }
}
