package cn.zenbedex.android.service;

// 一次检测的结果：成功时带有来源与三个标识符，失败时只有日志
public class DetectionResult {

    private String collectorName;
    private String token;
    private String version;
    private String result;
    private String log;
    private long elapsedMillis;

    private DetectionResult() {
    }

    /**
     * Failure form: only the log and elapsed time are set, and the collector name and identifiers
     * stay null.
     */
    static DetectionResult create(String log, long elapsedMillis) {
        DetectionResult dr = new DetectionResult();
        dr.log = log;
        dr.elapsedMillis = elapsedMillis;
        return dr;
    }

    static DetectionResult create(DetectionSession session, String log) {
        // Elapsed time is lastTime minus initTime. For example, 1500 and 1200 give 300 ms.
        DetectionResult dr = create(log, session.lastTime - session.initTime);
        // Copies the session's values as they are at this moment, so later changes to the session
        // do not show here.
        dr.collectorName = session.getCollectorName();
        dr.token = session.getToken();
        dr.version = session.getVersion();
        dr.result = session.getResult();
        return dr;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public String getResult() {
        return result;
    }

    public String getLog() {
        return log;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }
}
