package app.remote.service.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

public abstract class RemoteServiceStubV2 extends Binder implements IRemoteServiceV2 {
    private static final String DESCRIPTOR = StringDecoder.decode("", "", "");

    public static IRemoteServiceV2 getDefaultImpl() {
        return RemoteProxyV2.sDefaultImpl;
    }

    public static IRemoteServiceV2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(StringDecoder.decode("", "", ""));
        if ((iin != null) && (iin instanceof IRemoteServiceV2)) {
            return ((IRemoteServiceV2) iin);
        }
        return new RemoteProxyV2(binder);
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
                boolean _result = this.isReady();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
