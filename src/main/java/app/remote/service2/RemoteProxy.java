package app.remote.service2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

class RemoteProxy implements IRemoteService {
    private IBinder mRemote;

    RemoteProxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public String getSignature() throws RemoteException {
        return query(1);
    }

    @Override
    public String getToken() throws RemoteException {
        return query(2);
    }

    @Override
    public String getDeviceInfo() throws RemoteException {
        return query(3);
    }

    /**
     * Sends one code and reads back one string. readException rethrows an exception the service
     * wrote, and both parcels are recycled even then.
     */
    private String query(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result;
        try {
            // This token must equal the descriptor RemoteServiceStub enforces for codes 1 to 3, or
            // enforceInterface throws SecurityException.
            data.writeInterfaceToken(StringDecoder.decode("", "", ""));
            mRemote.transact(code, data, reply, 0);
            reply.readException();
            _result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }
}
