package cn.zenbedex.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.service.DetectionResult;
import cn.zenbedex.android.service.DetectionSession;
import cn.zenbedex.android.service.DeviceStandIn;

/**
 * Example: detects the identifiers on a Robolectric device of the source named by -Dsource
 * (REMOTE when none is given) and prints the result.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionExample {

    @Test
    public void detect() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Sets Build.MANUFACTURER to the source name and binds that source's service, so it must
        // run before start.
        DeviceStandIn.install(app, System.getProperty("source", "REMOTE"));
        // DeviceInfo.getDeviceId reads the Android ID through this context, so it has to be set
        // before detection.
        AppContextHolder.setContext(app);

        BlockingQueue<DetectionResult> results = new LinkedBlockingQueue<>();
        DetectionSession session = DetectionSession.getInstance();
        session.start(app, results::add);
        // Runs the main looper's queued tasks, such as service connection callbacks, so the result
        // can arrive before the poll.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if no result comes within 5 seconds, and the prints below would then throw
        // NullPointerException.
        DetectionResult result = results.poll(5, TimeUnit.SECONDS);

        System.out.println("source:  " + result.getCollectorName());
        System.out.println("token:   " + result.getToken());
        System.out.println("version: " + result.getVersion());
        System.out.println("result:  " + result.getResult());
        System.out.println("elapsed: " + result.getElapsedMillis() + " ms");
        System.out.println("log:     " + result.getLog());
        System.out.println("session: " + session.getToken() + " / " + session.getVersion() + " / " + session.getResult());
    }
}
