/*
 * Reads a whole stream into a byte array or string, or copies it into a file, moving 16 KB at a
 * time. Each method closes the input stream it was given once its copy loop ends, whether or not
 * reading failed, so callers must not use it afterwards. I/O errors are printed and rethrown,
 * while errors during closing are ignored.
 */
package com.app.goumiaomu.mbase.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils
{
    /**
     * 16 * 1024 = 16384 bytes per read.
     */
    public static final int IO_BUFFER_SIZE = 16 * 1024;

    public static String readString(InputStream inputStream) throws IOException
    {
        // new String(byte[]) decodes with the platform default charset.
        return new String(readBytes(inputStream));
    }

    /**
     * Same behaviour as the InputStream overload; Java picks it when the argument's static type is
     * BufferedInputStream.
     */
    public static String readString(BufferedInputStream inputStream) throws IOException
    {
        return new String(readBytes(inputStream));
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[IO_BUFFER_SIZE];
        try
        {
            while (true)
            {
                // read may fill only part of chunk, so only the first read bytes are copied; -1
                // marks the end of the stream.
                int read = inputStream.read(chunk);
                if (read == -1)    // 读取结束
                {
                    break;
                }
                outputStream.write(chunk, 0, read);
            }
            return outputStream.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Rethrown after printing, so the caller still sees the failure and no partial array
            // is returned.
            throw e;
        }
        finally
        {
            try
            {
                outputStream.close();
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Identical to the InputStream version; a buffered stream gains nothing extra here.
     */
    public static byte[] readBytes(BufferedInputStream inputStream) throws IOException
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[IO_BUFFER_SIZE];
        try
        {
            while (true)
            {
                int read = inputStream.read(chunk);
                if (read == -1)    // 读取结束
                {
                    break;
                }
                outputStream.write(chunk, 0, read);
            }
            return outputStream.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
        finally
        {
            try
            {
                outputStream.close();
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    public static void writeToLocal(InputStream inputStream, String localPath) throws IOException
    {
        File _file = new File(localPath);
        // Missing parent directories and the file itself are created first; an existing file is
        // truncated by FileOutputStream.
        if (!_file.exists())
        {
            File _dir = _file.getParentFile();
            if (_dir != null && !_dir.exists())
            {
                _dir.mkdirs();
            }
            _file.createNewFile();
        }
        FileOutputStream outputStream = new FileOutputStream(_file);
        byte[] chunk = new byte[IO_BUFFER_SIZE];
        try {
            while (true) {
                int read = inputStream.read(chunk);
                if (read == -1) {
                    break;
                }
                outputStream.write(chunk, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The caller gets the exception, but bytes already written stay in the file.
            throw e;
        } finally {
            try {
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
