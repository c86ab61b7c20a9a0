package cn.zenbedex.android.deviceid;

import static cn.zenbedex.android.shell.util.StringDecoder.decode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.remote.service.v2.IRemoteServiceV2;
import app.remote.service.v2.RemoteServiceStubV2;
import cn.zenbedex.android.service.binding.AbstractServiceBinder;
import cn.zenbedex.android.service.binding.ClientConfig;

// 绑定外部服务获取id
public class IdentifierBinderClient extends AbstractServiceBinder {
    private static final String serviceTag = decode("em0pHgoK", "-$gUKXws", "lnAhZFSF");
    private static final char[] HEX_UPPER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    private static final char[] HEX_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    private IRemoteServiceV2 service;

    public IdentifierBinderClient(Context context, ClientConfig clientConfig) {
        super(context, clientConfig);
        bindService();
    }

    private IRemoteServiceV2 getService() {
        return this.service;
    }

    @Override
    protected Intent createBindIntent() {
        Intent intent = new Intent(decode("FiQuexpETg8GZSwlCkVOAwMiIDBBZHojOwIHBjB4bzQjAgAQ", "uKCUo+*f", "Q!TPgNou"));
        intent.setPackage(decode("ES40DxEsTAAXKHdJDjBJ", "rAY!yY-w", "+@YaKDVJ"));
        return intent;
    }
    @Override
    protected void onBinderConnected(ComponentName componentName, IBinder service) {
        this.service = RemoteServiceStubV2.asInterface(service);
        this.listener.onIdentifierReady(this);
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getAppId() {
        IRemoteServiceV2 service = this.getService();
        if (service != null) {
            try {
                String token = service.getInfo();
                service.isReady();
                return token;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }
}
