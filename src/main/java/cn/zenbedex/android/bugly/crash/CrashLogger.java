package cn.zenbedex.android.bugly.crash;

import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.settings.Settings;
import cn.zenbedex.android.bugly.storage.DeviceInfo;
import cn.zenbedex.android.shell.util.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 收集 SDK 自身的异常，写入本地日志文件。
 */
public class CrashLogger {

    private static final String TAG_LOG = StringDecoder.decode(
            "",
            "",
            ""
    );
    private static final String TAG_FILE = StringDecoder.decode(
            "",
            "",
            ""
    );
    private static final String TAG_DIR = StringDecoder.decode(
            "",
            "",
            ""
    );

    //日志存储的目录
    public static String getLogDir() {
        return AppContextHolder.getContext().getCacheDir().getAbsolutePath() + File.separator + StringDecoder.decode(
                "",
                "",
                ""
        );
    }

    /**
     * 记录自己的异常
     */
    public static void writeCrashLog(Throwable ex) {

        if (!isOwnCrash(ex))
            return;

        String dirPath = getLogDir();
        File dirFile = new File(dirPath);

        if(!dirFile.exists()) {
            dirFile.mkdirs();
        }

        long currentTime = System.currentTimeMillis();
        String time = new SimpleDateFormat(
                StringDecoder.decode(
                        "",
                        "",
                        ""
                )
        ).format(new Date(currentTime));

        String fileName = StringDecoder.decode(
                "",
                "",
                ""
        ) + StringDecoder.decode(
                "",
                "",
                ""
        ) + currentTime + StringDecoder.decode(
                "",
                "",
                ""
        );
        String filePath = dirPath + File.separator + fileName;
        File file = new File(filePath);
        PrintWriter pw = null;

        try{
            if(!file.exists()) {
                file.createNewFile();
            }
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(pw != null) {

            pw.println(time);

            pw.println(
                    StringDecoder.decode(
                            "",
                            "",
                            ""
                    ) + Build.VERSION.RELEASE
            );
            pw.println(
                    StringDecoder.decode(
                            "",
                            "",
                            ""
                    ) + Build.MANUFACTURER
            );
            pw.println(
                    StringDecoder.decode(
                            "",
                            "",
                            ""
                    ) + Build.MODEL
            );
            pw.println(
                    StringDecoder.decode(
                            "",
                            "",
                            ""
                    ) + Build.CPU_ABI
            );

            String deviceId = DeviceInfo.getDeviceId();
            pw.println(
                    StringDecoder.decode(
                            "",
                            "",
                            ""
                    ) + deviceId
            );

            ex.printStackTrace(pw);

            pw.flush();
            pw.close();
        }
    }

    private static boolean isOwnCrash(Throwable ex) {

        String exceptionMsg = ex.getMessage();
        StackTraceElement[] ses = ex.getStackTrace();
        String csName = AppContextHolder.getContext().getPackageName();
        String ourName = Settings.ownPackage;

        if (!TextUtils.isEmpty(csName) && csName.equals(ourName))
            return true;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < ses.length; i++) {
            sb.append(ses[i]);
        }

        if (sb.toString().contains(ourName))
            return true;

        if (!TextUtils.isEmpty(exceptionMsg) && exceptionMsg.contains(ourName))
            return true;

        return false;
    }
}
