package cn.zenbedex.android.deviceid;

import static cn.zenbedex.android.shell.util.StringDecoder.decode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import app.remote.service2.IRemoteService;
import app.remote.service2.RemoteServiceStub;
import cn.zenbedex.android.service.binding.AbstractServiceBinder;
import cn.zenbedex.android.service.binding.ClientConfig;

public class BaseIdentifierService extends AbstractServiceBinder {

    private static final String serviceTag = decode("AiQ2HBgj", "UmxWYqjo", "gMEeBCKN");
    private IRemoteService service;

    public BaseIdentifierService(Context context, ClientConfig config) {
        super(context,config);
    }

    @Override
    protected Intent createBindIntent() {
        Intent intent = new Intent(decode("SD0+dg8hHiYFPyA5QDMIIUI9PXYvESgQeAEMHCcW", "+RSXnRkU", "XkRU+!oq"));
        intent.setComponent(new ComponentName(decode("FyYLbTQ8NB1aJBUiexw0HgQlAy4wITUPBjAiChE=", "tIfCUOAn", "HEdqs-Sm"), decode("BzwDaTcmF1lKPh0meAYXWhQ/CyozOxZLFioqDhJ7MV8UIwIiOzAMXgUhFwMfETFPFiUHJDM=", "dSnGVUb*", "$Ndoye!z")));
        return intent;
    }

    @Override
    protected void onBinderConnected(ComponentName componentName, IBinder iBinder) {
        this.service = RemoteServiceStub.asInterface(iBinder);
        this.listener.onIdentifierReady(this);
    }

    @Override
    public @Nullable String getDeviceId() {
        if (null != this.service) {
            try {
                return this.service.getSignature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public @Nullable String getAppId() {
        if (null != this.service) {
            try {
                return this.service.getToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public @Nullable String getSessionId() {
        if (null != this.service) {
            try {
                return this.service.getDeviceInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
