package cn.zenbedex.android.bugly.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.StringBuilderPrinter;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.settings.Settings;
import cn.zenbedex.android.bugly.storage.Base64Encoder;
import cn.zenbedex.android.bugly.storage.CrashLogCleaner;
import cn.zenbedex.android.bugly.storage.DeviceInfo;
import cn.zenbedex.android.shell.util.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReportUploader {

    private static String requestMethod = StringDecoder.decode("", "", "");

    /**
     * 读取文件内容，Base64 编码后连同应用信息一起上传。
     */
    public static boolean uploadFile(String destUrl, File file) {
        FileInputStream fis = null;
        BufferedInputStream bf = null;
        try {
            fis = new FileInputStream(file);
            bf = new BufferedInputStream(fis);
            ByteArrayOutputStream content = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int length;

            while ((length = bf.read(buffer)) != -1) {
                content.write(buffer, 0, length);
            }

            String packageName = AppContextHolder.getContext().getPackageName();
            String versionName = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;

            Map<String, String> params = new HashMap<>(6);
            params.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            params.put(StringDecoder.decode("", "", ""), Settings.ownPackage);
            params.put(StringDecoder.decode("", "", ""), Settings.defaultEndpointKey);
            params.put(StringDecoder.decode("", "", ""), packageName);
            params.put(StringDecoder.decode("", "", ""), versionName);
            byte[] sourceBytes = content.toByteArray();
            byte[] encodedBytes = Base64Encoder.encode(sourceBytes);
            params.put(StringDecoder.decode("", "", ""), new String(encodedBytes, StringDecoder.decode("", "", "")));

            return postParams(destUrl, params);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (null != bf) {
                try {
                    bf.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 上传日志文件
    public static boolean uploadLogFile(String destUrl, String fileName) {
        if (!CrashLogCleaner.hasCrashRecord(fileName)) {
            return true;
        }

        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;

        try {
            fis = new FileInputStream(fileName);
            inputReader = new InputStreamReader(fis);
            bufReader = new BufferedReader(inputReader);
            String line;
            // 分行读取
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
                sb.append(StringDecoder.decode("", "", ""));
                if (sb.length() > 61440) {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (null != inputReader) {
                try {
                    inputReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (null != bufReader) {
                try {
                    bufReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuilder headerInfo = new StringBuilder();
        StringBuilderPrinter printer = new StringBuilderPrinter(headerInfo);
        long crashTime = System.currentTimeMillis();
        printer.println((new SimpleDateFormat(StringDecoder.decode("", "", ""))).format(new Date(crashTime)));
        printer.println(StringDecoder.decode("", "", "") + Build.VERSION.RELEASE);
        printer.println(StringDecoder.decode("", "", "") + Build.MANUFACTURER);
        printer.println(StringDecoder.decode("", "", "") + Build.MODEL);
        printer.println(StringDecoder.decode("", "", "") + Build.CPU_ABI);
        printer.println(StringDecoder.decode("", "", "")  + DeviceInfo.getDeviceId());

        printer.println(sb.toString());

        try {
            String packageName = AppContextHolder.getContext().getPackageName();
            String versionName = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;

            Map<String, String> params = new HashMap<>(6);
            params.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            params.put(StringDecoder.decode("", "", ""), Settings.ownPackage);
            params.put(StringDecoder.decode("", "", ""), Settings.defaultEndpointKey);
            params.put(StringDecoder.decode("", "", ""), packageName);
            params.put(StringDecoder.decode("", "", ""), versionName);
            byte[] sourceBytes = headerInfo.toString().getBytes(StringDecoder.decode("", "", ""));
            byte[] encodedBytes = Base64Encoder.encode(sourceBytes);
            params.put(StringDecoder.decode("", "", ""), new String(encodedBytes, StringDecoder.decode("", "", "")));

            return postParams(destUrl, params);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean postParams(String destUrl, Map<String, String> params) {
        StringBuilder paramStr = new StringBuilder();
        for (Map.Entry<String, String> o : params.entrySet()) {
            String value = o.getValue();

            if (TextUtils.isEmpty(value)) {
                continue;
            }

            try {
                value = URLEncoder.encode(value, StringDecoder.decode("", "", ""));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            paramStr.append(o.getKey());
            paramStr.append(StringDecoder.decode("", "", ""));
            paramStr.append(value);
            paramStr.append(StringDecoder.decode("", "", ""));
        }

        if (paramStr.length() > 0) {
            paramStr.deleteCharAt(paramStr.length() - 1);
        }

        return sendPost(destUrl, paramStr.toString());
    }

    // 只有服务器返回成功状态码时才返回 true，出错时返回 false
    private static boolean sendRequest(URL uri, String method, byte[] data) {
        OutputStream os = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod(method);

            os = connection.getOutputStream();
            os.write(data);
            os.flush();

            int rspCode = connection.getResponseCode();
            if (rspCode != HttpURLConnection.HTTP_OK) {
                return false;
            }
            connection.disconnect();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public static boolean sendPost(String reqUrl, String postContent) {
        try {
            return sendRequest(new URL(reqUrl), requestMethod, postContent.getBytes());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }
}
