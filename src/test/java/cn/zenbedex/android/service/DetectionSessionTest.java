package cn.zenbedex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.remote.service.RemoteServiceStandIn;
import app.remote.service.v2.RemoteServiceV2StandIn;
import cn.zenbedex.android.deviceid.RemoteIdClient;
import cn.zenbedex.android.deviceid.SignatureIdProvider;
import cn.zenbedex.android.deviceid.SignatureServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class DetectionSessionTest {

    private final BlockingQueue<DetectionResult> results = new LinkedBlockingQueue<>();
    private Application app;
    private String pkg;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        reset();
    }

    private static void reset() {
        // The session singleton and the collectors' statics keep identifiers between starts.
        // Clearing them gives each test a fresh device.
        ReflectionHelpers.setStaticField(DetectionSession.class, "instance", null);
        ReflectionHelpers.setStaticField(RemoteIdClient.class, "remoteService", null);
        ReflectionHelpers.setStaticField(SignatureIdProvider.class, "identifierService", null);
        ReflectionHelpers.setStaticField(SignatureIdProvider.class, "packageName", "");
        ReflectionHelpers.setStaticField(SignatureIdProvider.class, "signatureHex", null);
    }

    // 启动检测，等待唯一的结果
    private DetectionResult detect() throws InterruptedException {
        DetectionSession.getInstance().start(app, results::add);
        // Runs the connection callbacks so the first result can be delivered.
        shadowOf(Looper.getMainLooper()).idle();
        DetectionResult result = results.poll(5, TimeUnit.SECONDS);
        // A second idle lets a late extra callback fire, so the null check below catches double
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if a second result arrives within 100 ms.
        assertNull("a second result", results.poll(100, TimeUnit.MILLISECONDS));
        return result;
    }

    private static void assertIdentifiers(DetectionResult result, String source, String token, String version, String id) {
        assertEquals(source, result.getCollectorName());
        assertEquals(token, result.getToken());
        assertEquals(version, result.getVersion());
        assertEquals(id, result.getResult());
        // The session must hold the same identifiers as the result it delivered.
        DetectionSession session = DetectionSession.getInstance();
        assertEquals(token, session.getToken());
        assertEquals(version, session.getVersion());
        assertEquals(id, session.getResult());
    }

    @Test
    public void remoteProtocolSourcesCarryTheServiceIdentifiers() throws Exception {
        for (String source : new String[]{"REMOTE", "REMOTE_ALT", "ID_SERVICE", "FACADE", "FACADE_ALT", "FACADE_THIRD"}) {
            // Without the reset, the previous source's stored identifiers would be returned.
            reset();
            RemoteServiceStandIn service = (RemoteServiceStandIn) DeviceStandIn.install(app, source);
            DetectionResult result = detect();
            assertIdentifiers(result, source, service.getInfo(), service.queryInfo(pkg), service.fetchInfo(pkg));
        }
        // One bind per source, and all six must be unbound after their results.
        assertEquals(6, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void baseSourceCarriesTheServiceIdentifiers() throws Exception {
        app.remote.service2.RemoteServiceStandIn service =
                (app.remote.service2.RemoteServiceStandIn) DeviceStandIn.install(app, "BASE");
        DetectionResult result = detect();
        assertIdentifiers(result, "BASE", service.getToken(), service.getDeviceInfo(), service.getSignature());
    }

    @Test
    public void binderSourceCarriesTheServiceToken() throws Exception {
        RemoteServiceV2StandIn service = (RemoteServiceV2StandIn) DeviceStandIn.install(app, "BINDER");
        DetectionResult result = detect();
        // BINDER yields only a token. Version and result are empty strings, not null.
        assertIdentifiers(result, "BINDER", service.token, "", "");
    }

    @Test
    public void signatureSourceAsksForThisPackage() throws Exception {
        SignatureServiceStandIn service = (SignatureServiceStandIn) DeviceStandIn.install(app, "SIGNATURE");
        DetectionResult result = detect();
        String id = service.identifierFor(pkg);
        // The signature source gives one identifier for all three fields, asked for this app's
        // package.
        assertIdentifiers(result, "SIGNATURE", id, id, id);
    }

    @Test
    public void reflectionSourcesReportOnce() throws Exception {
        for (String source : new String[]{"REFLECTIVE", "REMOTE_SERVICE"}) {
            reset();
            DeviceStandIn.install(app, source);
            // These sources bind no service. Only the source name and a single result are checked.
            assertEquals(source, detect().getCollectorName());
        }
    }

    @Test
    public void providerSourcesReportOnce() throws Exception {
        for (String source : new String[]{"PROVIDER_CLIENT", "PROVIDER_CLIENT_ALT", "PROVIDER_READER",
                "PROVIDER_IDENTIFIER", "PROVIDER_IDENTIFIER_ALT"}) {
            reset();
            DeviceStandIn.install(app, source);
            assertEquals(source, detect().getCollectorName());
        }
    }

    @Test
    public void unknownManufacturerFails() throws Exception {
        // No source matches this manufacturer, so the result carries neither a source nor a token.
        DeviceStandIn.install(app, "nobody");
        DetectionResult result = detect();
        assertNull(result.getCollectorName());
        assertNull(result.getToken());
    }

    @Test
    public void unboundServiceFailsWithTheCollectorLog() throws Exception {
        DeviceStandIn.install(app, "REMOTE");
        // Makes bindService fail, so the failure log carries the collector's class name.
        shadowOf(app).declareComponentUnbindable(new ComponentName("", ""));
        DetectionResult result = detect();
        assertNull(result.getCollectorName());
        assertTrue(result.getLog(), result.getLog().contains("RemoteIdClient"));
    }

    @Test
    public void secondStartReadsFromMemory() throws Exception {
        RemoteServiceStandIn service = (RemoteServiceStandIn) DeviceStandIn.install(app, "REMOTE");
        detect();
        // Binds a new service with fresh identifiers. The result still matches the first service,
        // which shows the second start reads stored values.
        DeviceStandIn.install(app, "REMOTE");
        DetectionResult again = detect();
        assertIdentifiers(again, "REMOTE", service.getInfo(), service.queryInfo(pkg), service.fetchInfo(pkg));
    }
}
