package cn.zenbedex.android.bugly.storage;

import android.text.TextUtils;

import cn.zenbedex.android.bugly.crash.CrashLogger;
import cn.zenbedex.android.shell.util.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CrashLogCleaner {
    private static final String KEY_1 = StringDecoder.decode("", "", "");
    private static final String KEY_2 = StringDecoder.decode("", "", "");
    private static final String KEY_3 = StringDecoder.decode("", "", "");
    private static final String KEY_4 = StringDecoder.decode("", "", "");
    private static final String KEY_5 = StringDecoder.decode("", "", "");
    private static final String KEY_6 = StringDecoder.decode("", "", "");

    // Returns the trimmed line that follows the line containing the marker
    private static String readLineAfterMarker(File file, String marker) {
        String result = StringDecoder.decode("", "", "");
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            boolean markerFound = false;
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    String trim = line.trim();
                    if (!StringDecoder.decode("", "", "").equals(trim)) {
                        if (trim.contains(marker)) {
                            markerFound = true;
                        } else if (markerFound) {
                            result = trim;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // Deletes log files whose identifying lines repeat those of an earlier file
    public static void removeDuplicateLogs() {
        try {
            List<String> keyList = new ArrayList<>();
            ArrayList<File> files = FileLister.listFiles(CrashLogger.getLogDir());
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (file.getName().endsWith(StringDecoder.decode("", "", ""))) {
                    String key = StringDecoder.decode("", "", "");
                    String key1 = readLineAfterMarker(file, StringDecoder.decode("", "", ""));
                    String key2 = readLineAfterMarker(file, StringDecoder.decode("", "", ""));
                    if (!TextUtils.isEmpty(key1) || !TextUtils.isEmpty(key2)) {
                        key = key1 + key2;
                    }
                    if (!TextUtils.isEmpty(key)) {
                        if (keyList.contains(key)) {
                            file.delete();
                        } else {
                            keyList.add(key);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static boolean hasCrashRecord(String path) {
        return matchesPatternInFile(path, StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), 30) || matchesPatternInFile(path, StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), 30);
    }

    // Searches for the pattern from the line containing startMarker on, giving up after maxLines further lines
    private static boolean matchesPatternInFile(String filePath, String startMarker, String regex, int maxLines) {
        boolean found = false;
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            int lineCount = 0;
            boolean isRecording = false;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (!isRecording && readLine.contains(startMarker)) {
                    isRecording = true;
                }
                if (isRecording) {
                    try {
                        found = Pattern.compile(regex).matcher(readLine).find();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    lineCount++;
                    if (found || lineCount > maxLines) {
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return found;
    }
}
