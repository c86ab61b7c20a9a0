package cn.zenbedex.android.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.remote.service.IRemoteService;
import app.remote.service.RemoteServiceStub;
import cn.zenbedex.android.service.binding.AbstractServiceBinder;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;

public class RemoteIdClient extends AbstractServiceBinder {
    private static IRemoteService remoteService;

    public RemoteIdClient(Context context, ClientConfig listener) {
        super(context, listener);
    }

    // 启动远程服务，并告知本身包名
    public static void startRemoteService(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", "",""),
                StringDecoder.decode("","",""));
        intent.putExtra(StringDecoder.decode("", "", ""), packageName);
        context.startService(intent);
    }

    @Override
    protected Intent createBindIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", "",""),
				StringDecoder.decode("","",""));
        return intent;
    }

    @Override
    protected void onBinderConnected(ComponentName name, IBinder service) {
        remoteService = RemoteServiceStub.asInterface(service);
        listener.onIdentifierReady(this);
    }

    @Override
    public String getDeviceId() {
        String deviceId = null;
        if (remoteService == null) {
            return deviceId;
        }

        try {
            deviceId = remoteService.fetchInfo(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;

    }

    @Override
    public String getAppId() {
        String appIdentifier = null;
        if (remoteService == null) {
            return appIdentifier;
        }
        try {
			appIdentifier = remoteService.getInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIdentifier;
    }

    @Override
    public String getSessionId() {
        String sessionIdentifier = null;
        if (remoteService == null) {
            return sessionIdentifier;
        }
        try {
			sessionIdentifier = remoteService.queryInfo(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionIdentifier;
    }
}
