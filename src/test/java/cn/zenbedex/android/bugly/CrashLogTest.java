package cn.zenbedex.android.bugly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.provider.Settings.Secure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import cn.zenbedex.android.bugly.crash.CrashLogger;
import cn.zenbedex.android.bugly.report.ReportUploader;
import cn.zenbedex.android.bugly.settings.Settings;
import cn.zenbedex.android.bugly.storage.Base64Encoder;
import cn.zenbedex.android.bugly.storage.CrashLogCleaner;

@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // Seeds the Android ID that the header test expects, read through AppContextHolder.
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "android-id-7");
    }

    private static File[] writeLogs(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            CrashLogger.writeCrashLog(new IllegalStateException("boom"));
            // Writes are spaced 2 ms apart, and the tests count one log file for each write.
            Thread.sleep(2);
        }
        // listFiles order is unspecified, so the tests index logs[0] only where one file exists or
        // any file will do.
        return new File(CrashLogger.getLogDir()).listFiles();
    }

    @Test
    public void writeCrashLogWritesTheHeaderAndTheTrace() throws Exception {
        File[] logs = writeLogs(1);
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        for (String line : new String[]{Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, Build.CPU_ABI,
                "android-id-7", "java.lang.IllegalStateException: boom"}) {
            assertTrue(line, text.contains(line));
        }
    }

    @Test
    public void removeDuplicateLogsKeepsLogsWithoutMarkersAndRecordsAreTold() throws Exception {
        writeLogs(2);
        CrashLogCleaner.removeDuplicateLogs();
        File[] logs = new File(CrashLogger.getLogDir()).listFiles();
        // Both logs survive duplicate removal.
        assertEquals(2, logs.length);
        assertTrue(CrashLogCleaner.hasCrashRecord(logs[0].getPath()));
        // A file that exists but is empty has no record, and a missing path gives false instead of
        // throwing.
        File empty = new File(CrashLogger.getLogDir(), "empty");
        assertTrue(empty.createNewFile());
        assertFalse(CrashLogCleaner.hasCrashRecord(empty.getPath()));
        assertFalse(CrashLogCleaner.hasCrashRecord(empty.getPath() + "-missing"));
    }

    @Test
    public void uploadsReportFalseWhenNothingWasSent() throws Exception {
        File log = writeLogs(1)[0];
        // Nothing answers these addresses, so every upload path must report false rather than
        // throw.
        assertFalse(ReportUploader.uploadLogFile(Settings.getEndpoint(), log.getPath()));
        assertFalse(ReportUploader.uploadFile("http://localhost/", log));
        assertFalse(ReportUploader.postParams("http://localhost/", Collections.singletonMap("k", "v")));
    }

    @Test
    public void releaseModeUploadsToTheProductionEndpoint() {
        // The endpoints are static fields set by reflection and stay set for later tests in the
        // same process.
        ReflectionHelpers.setStaticField(Settings.class, "productionEndpoint", "http://localhost/production");
        ReflectionHelpers.setStaticField(Settings.class, "testEndpoint", "http://localhost/test");
        // releaseMode wins over debugMode. With neither set, the production endpoint is used, and
        // both flags end false.
        Settings.releaseMode = true;
        assertEquals("http://localhost/production", Settings.getEndpoint());
        Settings.releaseMode = false;
        Settings.debugMode = true;
        assertEquals("http://localhost/test", Settings.getEndpoint());
        Settings.debugMode = false;
        assertEquals("http://localhost/production", Settings.getEndpoint());
    }

    @Test
    public void encodeUsesTheCustomAlphabetWithPadding() {
        // These pin the custom alphabet and the padding. 4 bytes give 8 characters with two '=',
        // and 5 bytes give 8 with one.
        assertArrayEquals("~/~/Ga==".getBytes(), Base64Encoder.encode(new byte[]{(byte) 0xfb, (byte) 0xff, (byte) 0xbf, (byte) 0x80}));
        assertArrayEquals("q4QI9aa=".getBytes(), Base64Encoder.encode(new byte[]{'?', (byte) 0x8a, (byte) 0xa3, (byte) 0xf4, 0}));
    }
}
