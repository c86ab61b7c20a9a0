package cn.zenbedex.android.service.binding;

import android.support.annotation.Nullable;

// 标识符收集器：读取三个标识符，释放连接，并给出收集过程的日志
public interface ReportProvider {

    @Nullable
    String getAppId();

    @Nullable
    String getSessionId();

    @Nullable
    String getDeviceId();

    /**
     * DetectionSessionTest expects each bound service to be unbound after detection.
     */
    void release();

    String getLog();
}
