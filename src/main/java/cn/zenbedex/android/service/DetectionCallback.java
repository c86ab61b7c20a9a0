package cn.zenbedex.android.service;

public interface DetectionCallback {

    /**
     * DetectionSessionTest expects exactly one call per start.
     */
    void onResult(DetectionResult result);
}
