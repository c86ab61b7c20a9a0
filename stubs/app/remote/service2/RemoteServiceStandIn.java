package app.remote.service2;

import android.os.IBinder;

import java.util.UUID;

/**
 * Stand-in for the device's identifier service that speaks the app.remote.service2 protocol
 * (the BASE source). It makes its three identifiers itself at start.
 */
public class RemoteServiceStandIn extends RemoteServiceStub {

    private final String signature = UUID.randomUUID().toString();
    private final String token = UUID.randomUUID().toString();
    private final String deviceInfo = UUID.randomUUID().toString();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getDeviceInfo() {
        return deviceInfo;
    }
}
