package cn.zenbedex.android.deviceid;

import static cn.zenbedex.android.shell.util.StringDecoder.decode;

class IdentifierProxy implements IIdentifierService {

    public android.os.IBinder remote;

    IdentifierProxy(android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this.remote;
    }

    String queryIdentifier(String packageName, String signatureHex, String method) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(decode("MAI+bUlOCz4yHX0sUU4cIzdDGgxRThwDFw==", "SmSC!+rJ", "nhStAzE*"));
            data.writeString(packageName);
            data.writeString(signatureHex);
            data.writeString(method);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
