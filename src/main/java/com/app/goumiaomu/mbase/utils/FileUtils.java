/*
 * Small file helpers: recursive delete, reading a raw resource or a file into a string through
 * IOUtils, writing a string as UTF-8, and extracting a zip archive into a directory. Errors are
 * printed or logged and reported as a null string or a false result instead of being thrown, so
 * callers must check return values.
 */
package com.app.goumiaomu.mbase.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.goumiaomu.mbase.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a directory that still has
        // entries.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File childFile : files) {
                    delete(childFile);
                }
            }
        }
        // A failed delete is only logged; the method returns nothing, so callers cannot tell.
        if (!file.delete()) {
            Log.d(TAG, "delete file fail:" + file.getAbsolutePath());
        }
    }

    public static String readRaw(Context context, int rawID) {
        String text = null;
        InputStream inputStream = null;
        try {
            // Returns null if the resource cannot be opened or read.
            inputStream = context.getResources().openRawResource(rawID);
            text = IOUtils.readString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // IOUtils.readString already closes the stream, so this close is a second call on it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static String readFileContent(String fullName) {
        String text = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fullName);
            text = IOUtils.readString(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static void writeFileContent(String fullName, String content) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream without append truncates any existing file; a null content throws
            // inside the try after the file was already truncated, and a missing parent directory
            // ends in the catch.
            fos = new FileOutputStream(fullName);
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean unZip(String zipFile, String location) {
        // Empty arguments and a file that cannot be opened both give false; otherwise the stream
        // overload decides.
        if(TextUtils.isEmpty(zipFile) || TextUtils.isEmpty(location)){
            return false;
        }
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(zipFile);
            return unZip(fin, location);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean unZip(InputStream is, String location) {
        if (is == null || TextUtils.isEmpty(location)) {
            Log.w(TAG, "unzip fail null stream or path");
        }

        try {
            ZipInputStream zin = new ZipInputStream(is);
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            while ((ze = zin.getNextEntry()) != null) {
                // 跳过指向上级目录的条目
                if (ze.getName().contains("../")) {
                    continue;
                }
                File unZipFile = new File(location, ze.getName());
                if (ze.isDirectory()) {
                    unZipFile.mkdirs();
                } else {
                    // Parent directories are created for files whose directory entry came later or
                    // not at all in the archive.
                    if (!unZipFile.getParentFile().exists()) {
                        unZipFile.getParentFile().mkdirs();
                    }

                    FileOutputStream fout = new FileOutputStream(unZipFile);
                    // ZipInputStream.read stops at the end of the current entry, so each loop
                    // copies exactly one entry.
                    while ((count = zin.read(buffer, 0, 1024)) > 0) {
                        fout.write(buffer, 0, count);
                    }
                    fout.close();
                }
            }
            // Closing the ZipInputStream also closes the stream it wraps.
            zin.close();
            return true;
        } catch (Exception e) {
            // Any failure returns false; files already extracted stay on disk.
            e.printStackTrace();
        }

        return false;
    }
}
