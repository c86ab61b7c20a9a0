package cn.zenbedex.android.service;

import cn.zenbedex.android.service.binding.ClientConfig;
import cn.zenbedex.android.service.binding.ReportProvider;

// 把收集器的回调交给会话
class ListenerAdapter implements ClientConfig {

    private final DetectionSession session;

    ListenerAdapter(DetectionSession session) {
        this.session = session;
    }

    @Override
    public void onIdentifierReady(ReportProvider provider) {
        // Readiness goes to dispatchCollection and bind failure to dispatchReport, always for the
        // session given at construction.
        DetectionSession.dispatchCollection(session, provider);
    }

    @Override
    public void onIdentifierUnavailable(ReportProvider provider) {
        DetectionSession.dispatchReport(session, provider);
    }
}
