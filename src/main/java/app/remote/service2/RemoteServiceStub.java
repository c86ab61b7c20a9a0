package app.remote.service2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

public abstract class RemoteServiceStub extends Binder implements IRemoteService {

    /**
     * A null binder gives null. A same-process object that implements IRemoteService is returned
     * as is, and any other binder is wrapped in RemoteProxy.
     */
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

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1, 2 and 3 must stay in step with the codes RemoteProxy sends for getSignature,
        // getToken and getDeviceInfo.
        String descriptor = StringDecoder.decode("", "", "");
        String _result;
        switch (code) {
            case INTERFACE_TRANSACTION: {
                // Answers with the descriptor alone, with no exception header.
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                data.enforceInterface(descriptor);
                _result = this.getSignature();
                break;
            }
            case 2: {
                data.enforceInterface(descriptor);
                _result = this.getToken();
                break;
            }
            case 3: {
                data.enforceInterface(descriptor);
                _result = this.getDeviceInfo();
                break;
            }
            default:
                // Unknown codes go to Binder, which handles the standard transactions and returns
                // false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
        // The no-exception header followed by one string is the layout RemoteProxy.query reads
        // back.
        reply.writeNoException();
        reply.writeString(_result);
        return true;
    }
}
