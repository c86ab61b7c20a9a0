package app.remote.service.v2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.util.StringDecoder;

class RemoteProxyV2 implements IRemoteServiceV2 {
    private IBinder mRemote;

    public static IRemoteServiceV2 sDefaultImpl;

    RemoteProxyV2(IBinder remote) {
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
            data.writeInterfaceToken(StringDecoder.decode("NS80AxEfFgglbjZdAR4WBCApOkhKERsFOm4WXQEeNgQgKTpILRQXDyIpP0QBAiEEJDYwTgE=", "V@Y-dpra", "iVwk!PSs"));
            boolean _status = mRemote.transact(1, data, reply, 0);
            if (!_status
                    && RemoteServiceStubV2.getDefaultImpl() != null) {
                return RemoteServiceStubV2.getDefaultImpl().getInfo();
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
    public boolean isReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean _result;
        try {
            data.writeInterfaceToken(StringDecoder.decode("FAw5VDUVNAYETTsKJRQ0CgEKNx9uGzkLG00bCiUUFAoBCjcfCR41AQMKMhMlCAMKBRU9GSU=", "wcTz@zPo", "NomvM*O+"));
            boolean _status = mRemote.transact(2, data, reply, 0);
            if (!_status
                    && RemoteServiceStubV2.getDefaultImpl() != null) {
                return RemoteServiceStubV2.getDefaultImpl().isReady();
            }
            reply.readException();
            _result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return _result;
    }
}
