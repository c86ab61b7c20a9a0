package cn.zenbedex.android.service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.zenbedex.android.shell.util.StringDecoder;

// 绑定设备的标识符服务，连接后交给子类
public abstract class AbstractServiceBinder extends AbstractBindingReporter implements ServiceConnection {

    private boolean bindRequested = false;
    private boolean bound = false;

    public AbstractServiceBinder(Context context, ClientConfig listener) {
        super(context, listener);
        // Binding starts in this constructor, before subclass fields are assigned.
        // createBindIntent and onIdentifierUnavailable may therefore run on an object that is not
        // fully built.
        bindService();
    }

    protected abstract Intent createBindIntent();

    protected abstract void onBinderConnected(ComponentName name, IBinder service);

    // 只绑定一次，失败时记录并通知
    protected void bindService() {
        // bindRequested is never cleared, so a collector binds at most once, even after release.
        if (bindRequested) {
            return;
        }
        bindRequested = true;
        try {
            // A throw from bindService is logged and leaves bound false, so the failure branch
            // below still reports.
            bound = context.bindService(createBindIntent(), this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            logError(e);
        }
        if (!bound) {
            // Appends the concrete class name. DetectionSessionTest looks for "RemoteIdClient" in
            // the log.
            logMessage(StringDecoder.decode("", "", "") + getClass().getSimpleName());
            listener.onIdentifierUnavailable(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        onBinderConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void release() {
        // Unbinds only after a successful bind. The flag is cleared first, so a second release
        // does nothing.
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }
}
