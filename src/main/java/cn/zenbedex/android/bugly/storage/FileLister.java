package cn.zenbedex.android.bugly.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileLister {

    // 目录下的文件，按文件名排序
    public static ArrayList<File> listFiles(String dir) {
        ArrayList<File> files = new ArrayList<>();
        // Gives null when dir is missing or not a directory, and the method then returns an empty
        // list.
        File[] list = new File(dir).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        // Sorts by path, which within one directory is file name order.
        Collections.sort(files);
        return files;
    }
}
