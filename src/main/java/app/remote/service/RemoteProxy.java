package app.remote.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

class RemoteProxy implements IRemoteService {
    private IBinder mRemote;

    public static IRemoteService sDefaultImpl;

    RemoteProxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public String getInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result;
        try {
            data.writeInterfaceToken(StringDecoder.decode("", "", ""));
            boolean _status = mRemote.transact(1, data, reply, 0);
            if (!_status
                    && RemoteServiceStub.getDefaultImpl() != null) {
                return RemoteServiceStub.getDefaultImpl().getInfo();
            }
            reply.readException();
            _result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }

    @Override
    public String queryInfo(String info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result;
        try {
            data.writeInterfaceToken(StringDecoder.decode("", "", ""));
            data.writeString(info);
            boolean _status = mRemote.transact(2, data, reply, 0);
            if (!_status
                    && RemoteServiceStub.getDefaultImpl() != null) {
                return RemoteServiceStub.getDefaultImpl().queryInfo(info);
            }
            reply.readException();
            _result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }

    @Override
    public String fetchInfo(String info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String _result;
        try {
            data.writeInterfaceToken(StringDecoder.decode("", "", ""));
            data.writeString(info);
            boolean _status = mRemote.transact(3, data, reply, 0);
            if (!_status
                    && RemoteServiceStub.getDefaultImpl() != null) {
                return RemoteServiceStub.getDefaultImpl().fetchInfo(info);
            }
            reply.readException();
            _result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }
}
