package app.remote.service;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device's identifier service that speaks the app.remote.service protocol
 * (REMOTE, REMOTE_ALT, ID_SERVICE and the FACADE sources). It makes its identifiers itself:
 * one at start, and one per package for each per-package query.
 */
public class RemoteServiceStandIn extends RemoteServiceStub {

    private final String info = UUID.randomUUID().toString();
    private final Map<String, String> queried = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public synchronized String queryInfo(String packageName) {
        return queried.computeIfAbsent(packageName, p -> UUID.randomUUID().toString());
    }

    @Override
    public synchronized String fetchInfo(String packageName) {
        return fetched.computeIfAbsent(packageName, p -> UUID.randomUUID().toString());
    }
}
