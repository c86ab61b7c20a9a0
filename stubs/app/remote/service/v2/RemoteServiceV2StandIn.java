package app.remote.service.v2;

import android.os.Binder;
import android.os.Parcel;

import java.util.UUID;

/**
 * Stand-in for the device's identifier service that speaks the app.remote.service.v2 protocol
 * (the BINDER source). The proxy's interface tokens are hidden texts that RemoteServiceStubV2
 * does not share, so this service answers codes 1 (its token, made at start) and 2 (ready)
 * without checking the token.
 */
public class RemoteServiceV2StandIn extends Binder {

    public final String token = UUID.randomUUID().toString();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(token);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            default:
                return false;
        }
    }
}
