package cn.zenbedex.android.deviceid;

import android.os.Binder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.zenbedex.android.shell.util.StringDecoder;

/**
 * Stand-in for the device's signature identifier service (the SIGNATURE source), speaking
 * IdentifierProxy's protocol: it checks the same interface token the proxy writes, reads the
 * package name, signature and query name, and answers with an identifier it made for that package.
 */
public class SignatureServiceStandIn extends Binder {

    private final Map<String, String> identifiers = new HashMap<>();

    public synchronized String identifierFor(String packageName) {
        return identifiers.computeIfAbsent(packageName, p -> UUID.randomUUID().toString());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(StringDecoder.decode("MAI+bUlOCz4yHX0sUU4cIzdDGgxRThwDFw==", "SmSC!+rJ", "nhStAzE*"));
        String packageName = data.readString();
        data.readString();
        data.readString();
        reply.writeNoException();
        reply.writeString(identifierFor(packageName));
        return true;
    }
}
