package cn.zenbedex.android.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import cn.zenbedex.android.service.binding.AbstractServiceBinder;
import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.shell.util.StringDecoder;
import app.remote.service.IRemoteService;
import app.remote.service.RemoteServiceStub;

public class IdServiceClient extends AbstractServiceBinder{
    private IRemoteService remote;

    public IdServiceClient(Context context, ClientConfig cfg){
        super(context, cfg);
    }

    @Override
    protected Intent createBindIntent() {
        Intent bindIntent = new Intent();
        bindIntent.setClassName(StringDecoder.decode("", "", ""),
                StringDecoder.decode("", "", ""));
        return bindIntent;
    }

    @Override
    protected void onBinderConnected(ComponentName name, IBinder service) {
        remote = RemoteServiceStub.asInterface(service);
        listener.onIdentifierReady(this);
    }

    @Override
    @Nullable
    public String getDeviceId() {
        if(remote != null){
            String pkgName = context.getPackageName();
            try{
                return remote.fetchInfo(pkgName);
            }catch (Exception e){
                logMessage(StringDecoder.decode("", "", ""));
                return null;
            }
        }else{
            return null;
        }
    }

    @Override
    @Nullable
    public String getAppId() {
        if(remote != null){
            try{
                return remote.getInfo();
            }catch (Exception e){
                logMessage(StringDecoder.decode("", "" ,""));
                return null;
            }
        }else{
            return null;
        }
    }

    @Override
    @Nullable
    public String getSessionId() {
        if(remote != null){
            String pkgName = context.getPackageName();
            try{
                return remote.queryInfo(pkgName);
            }catch (Exception e){
                logMessage(StringDecoder.decode("", "", ""));
                return null;
            }
        }else{
            return null;
        }
    }

}
