package app.remote.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

public abstract class RemoteServiceStub extends Binder implements IRemoteService {
    private static final String DESCRIPTOR = StringDecoder.decode("", "", "");

    public static IRemoteService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(StringDecoder.decode("", "", ""));
        if ((iin != null) && (iin instanceof IRemoteService)) {
            return ((IRemoteService) iin);
        }
        return new RemoteProxy(binder);
    }

    public static IRemoteService getDefaultImpl() {
        return RemoteProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = StringDecoder.decode("", "", "");
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                data.enforceInterface(descriptor);
                String _result = this.getInfo();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                String _arg0;
                _arg0 = data.readString();
                String _result = this.queryInfo(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 3: {
                data.enforceInterface(descriptor);
                String _arg0;
                _arg0 = data.readString();
                String _result = this.fetchInfo(_arg0);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
