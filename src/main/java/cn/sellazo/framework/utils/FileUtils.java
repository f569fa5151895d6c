/*
 * Recursive size and delete over a file tree; the package-private File overloads also serve
 * CacheUtils. A missing path has size 0, and listFiles returning null (plain file or unreadable
 * directory) counts as no children.
 */
package cn.sellazo.framework.utils;

import java.io.File;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 文件工具类：目录大小、删除
 * </pre>
 */
public class FileUtils {

    /**
     * 目录（或文件）大小，以 MB 显示，如 "1.25MB"
     */
    public static String getCacheSize(String path) {
        // Bytes divided by 1024 twice, e.g. 1310720 bytes → "1.25MB"; Locale.US keeps the dot
        // separator.
        return String.format(Locale.US, "%.2fMB", getSize(new File(path)) / 1024f / 1024f);
    }

    /**
     * 删除 path 下的所有文件
     *
     * @param deleteThisPath true 时连 path 本身一起删除
     */
    public static void delete(String path, boolean deleteThisPath) {
        delete(new File(path), deleteThisPath);
    }

    static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    static void delete(File file, boolean deleteThisPath) {
        // Children go first because File.delete only removes empty directories; each child is
        // itself removed, and delete failures are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
