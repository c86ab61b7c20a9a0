package cn.zenbedex.android.service.binding;

import android.content.Context;

public abstract class AbstractBindingReporter implements ReportProvider {

    protected final Context context;
    protected final ClientConfig listener;
    /**
     * Grows for the collector's whole life. Every entry ends in a newline, and getLog returns all
     * of them.
     */
    private final StringBuilder log = new StringBuilder();

    public AbstractBindingReporter(Context context, ClientConfig listener) {
        this.context = context;
        this.listener = listener;
    }

    protected void logMessage(String message) {
        log.append(message).append('\n');
    }

    /**
     * Records only the exception's toString, not its stack trace.
     */
    protected void logError(Exception e) {
        logMessage(e.toString());
    }

    protected String resolvePackageName() {
        return context.getPackageName();
    }

    @Override
    public void release() {
    }

    @Override
    public String getLog() {
        return log.toString();
    }
}
