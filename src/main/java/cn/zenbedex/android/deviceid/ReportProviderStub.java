package cn.zenbedex.android.deviceid;

import android.os.IBinder;

class ReportProviderStub {

    static IIdentifierService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Wraps any non-null binder without looking for a local interface.
        return new IdentifierProxy(binder);
    }
}
