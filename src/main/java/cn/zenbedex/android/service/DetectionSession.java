package cn.zenbedex.android.service;

import android.content.Context;
import android.os.Build;

import cn.zenbedex.android.deviceid.IdentifierFacade;
import cn.zenbedex.android.deviceid.IdServiceClient;
import cn.zenbedex.android.deviceid.ProviderIdClient;
import cn.zenbedex.android.deviceid.ProviderIdReader;
import cn.zenbedex.android.deviceid.ProviderIdentifierClient;
import cn.zenbedex.android.deviceid.RemoteIdClient;
import cn.zenbedex.android.deviceid.ReflectiveIdProvider;
import cn.zenbedex.android.deviceid.SignatureIdProvider;
import cn.zenbedex.android.deviceid.IdentifierBinderClient;
import cn.zenbedex.android.deviceid.BaseIdentifierService;
import cn.zenbedex.android.deviceid.RemoteIdentifierService;
import cn.zenbedex.android.service.binding.ReportProvider;
import cn.zenbedex.android.shell.util.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DetectionSession {

    private static final String TAG_SESSION = StringDecoder.decode(
            "",
            "",
            ""
    );

    private boolean started = false;
    private static DetectionSession instance = null;
    private DetectionCallback callback;
    private Context context;
    private ReportProvider collector;

    private String token;
    private String version;
    private String result;

    public long initTime;
    long lastTime;

    String collectorName;

    private DetectionSession() {
    }

    private IdSource matchManufacturer() {

        String manufacturer = Build.MANUFACTURER;
        for (IdSource src : IdSource.values()) {
            if (manufacturer.equalsIgnoreCase(src.name())) {
                return src;
            }
        }

        return IdSource.UNKNOWN;
    }

    public static DetectionSession getInstance() {
        if (instance == null) {
            synchronized (DetectionSession.class) {
                if (instance == null) {
                    instance = new DetectionSession();
                }
            }
        }
        return instance;
    }

    private String stackTraceToString(Exception e) {

        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        e.printStackTrace(pw);
        pw.flush();
        return errors.toString();
    }

    static void dispatchCollection(DetectionSession session, ReportProvider rp) {
        session.runCollection(rp);
    }

    private void runCollection(ReportProvider rp) {

        lastTime = System.currentTimeMillis();

        if (!started) {
            //扫描只需要第一次进行、以后都从内存读取
            synchronized (DetectionSession.class) {
                if (!started) {
                    started = true;
                    try {
                        setToken(rp.getAppId());
                        setVersion(rp.getSessionId());
                        setResult(rp.getDeviceId());
                        rp.release();
                    } catch (Exception e) {
                        rp.release();
                        DetectionResult dr = DetectionResult.create(stackTraceToString(e), (lastTime - initTime));
                        callback.onResult(dr);
                        return;
                    }
                }
            }
        }
        callback.onResult(DetectionResult.create(this, rp.getLog()));
    }

    private void initCollector(Context context, DetectionCallback callback) {
        this.callback = callback;
        this.context = context;
        try {
            IdSource idSource = matchManufacturer();
            setCollectorName(idSource.name());
            ListenerAdapter listener = new ListenerAdapter(this);
            switch (idSource) {
                case REFLECTIVE:
                    collector = new ReflectiveIdProvider(context, listener);
                    break;
                case PROVIDER_CLIENT:
                case PROVIDER_CLIENT_ALT:
                    collector = new ProviderIdClient(context, listener);
                    break;
                case SIGNATURE:
                    collector = new SignatureIdProvider(context, listener);
                    break;
                case REMOTE:
                case REMOTE_ALT:
                    collector = new RemoteIdClient(context, listener);
                    break;
                case BINDER:
                    collector = new IdentifierBinderClient(context, listener);
                    break;
                case FACADE:
                case FACADE_ALT:
                case FACADE_THIRD:
                    collector = new IdentifierFacade(context, listener);
                    break;
                case BASE:
                    collector = new BaseIdentifierService(context, listener);
                    break;
                case ID_SERVICE:
                    collector = new IdServiceClient(context, listener);
                    break;
                case PROVIDER_READER:
                    collector = new ProviderIdReader(context, listener);
                    break;
                case PROVIDER_IDENTIFIER:
                case PROVIDER_IDENTIFIER_ALT:
                    collector = new ProviderIdentifierClient(context, listener);
                    break;
                case REMOTE_SERVICE:
                    collector = new RemoteIdentifierService(context, listener);
                    break;
                default:
                    collector = null;
                    break;
            }
            if (collector == null) {
                lastTime = System.currentTimeMillis();
                DetectionResult dr = DetectionResult.create(String.format(
                        StringDecoder.decode(
                                "",
                                "",
                                ""),
                        idSource.name()
                ), (lastTime - initTime));
                this.callback.onResult(dr);
                return;
            }
        } catch (Exception e) {
            lastTime = System.currentTimeMillis();
            DetectionResult dr = DetectionResult.create(stackTraceToString(e), (lastTime - initTime));
            this.callback.onResult(dr);
        }
    }

    static void dispatchReport(DetectionSession session, ReportProvider rp) {
        session.reportResult(rp);
    }

    private void reportResult(ReportProvider rp) {
        lastTime = System.currentTimeMillis();
        DetectionResult dr = DetectionResult.create(rp.getLog(), (lastTime - initTime));
        callback.onResult(dr);
    }

    public String getResult() {
        if (collector == null)
            return null;
        return result;
    }

    public void setVersion(String version) {
        this.version = (version == null ?
                StringDecoder.decode(
                        "",
                        "",
                        ""
                ) : version);
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getVersion() {
        if (collector == null)
            return null;
        return version;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public void start(Context context, DetectionCallback dc) {
        try {
            initTime = System.currentTimeMillis();
            initCollector(context, dc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToken(String token) {
        this.token = (token == null ?
                StringDecoder.decode(
                        "",
                        "",
                        ""
                ) : token);
    }

    public String getToken() {
        if (collector == null)
            return null;
        return token;
    }

    public void setResult(String result) {
        this.result = (result == null ?
                StringDecoder.decode(
                        "",
                        "",
                        ""
                )
                : result);
    }

    @Override
    public String toString() {
        return collectorName +
                StringDecoder.decode(
                        "",
                        "",
                        ""
                ) + getToken() +
                StringDecoder.decode(
                        "",
                        "",
                        ""
                ) + getVersion() +
                StringDecoder.decode(
                        "",
                        "",
                        ""
                ) + getResult() +
                StringDecoder.decode(
                        "",
                        "",
                        ""
                );
    }
}
