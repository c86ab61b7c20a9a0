package cn.zenbedex.android.deviceid;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zenbedex.android.service.binding.AbstractBindingReporter;
import cn.zenbedex.android.service.binding.ClientConfig;

// 通过外部服务获取id
public class IdentifierFacade extends AbstractBindingReporter {
    private final RemoteIdClient proxy;

    public IdentifierFacade(Context context, ClientConfig clientConfig) {
        super(context, clientConfig);
        RemoteIdClient.startRemoteService(context, resolvePackageName());
        this.proxy = new RemoteIdClient(context, clientConfig);
    }

    @Nullable
    @Override
    public String getDeviceId() {
        return null != proxy ? proxy.getDeviceId() : null;
    }

    @Nullable
    @Override
    public String getAppId() {
        return null != proxy ? proxy.getAppId() : null;
    }

    @Nullable
    @Override
    public String getSessionId() {
        return null != proxy ? proxy.getSessionId() : null;
    }
}
