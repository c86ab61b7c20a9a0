package cn.zenbedex.android.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Build;

import org.robolectric.util.ReflectionHelpers;

import app.remote.service.v2.RemoteServiceV2StandIn;
import cn.zenbedex.android.deviceid.SignatureServiceStandIn;

/**
 * Makes the Robolectric device for a source: sets Build.MANUFACTURER to the source's name and
 * binds the stand-in service of that source's protocol as the device's service.
 * Returns that stand-in, or null for a source that binds no service.
 */
public class DeviceStandIn {

    public static Binder install(Application app, String source) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", source);
        Binder service;
        switch (source) {
            case "REMOTE":
            case "REMOTE_ALT":
            case "ID_SERVICE":
            case "FACADE":
            case "FACADE_ALT":
            case "FACADE_THIRD":
                service = new app.remote.service.RemoteServiceStandIn();
                break;
            case "BASE":
                service = new app.remote.service2.RemoteServiceStandIn();
                break;
            case "BINDER":
                service = new RemoteServiceV2StandIn();
                break;
            case "SIGNATURE":
                service = new SignatureServiceStandIn();
                break;
            default:
                return null;
        }
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), service.getClass().getName()), service);
        return service;
    }
}
