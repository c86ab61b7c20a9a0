package cn.zenbedex.android.service.binding;

// 收集器的回调
public interface ClientConfig {

    // 收集器已就绪，可以读取标识符
    void onIdentifierReady(ReportProvider provider);

    // 收集器的服务无法绑定
    void onIdentifierUnavailable(ReportProvider provider);
}
