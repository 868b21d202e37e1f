/*
 * Converts an image stream into bytes by asking ImgUtils.compressStream to compress it with the
 * file's Uri and a size limit, and falls back to copying the stream unchanged when compression
 * throws or yields nothing.
 */
package com.app.goumiaomu.mbase.utils;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageStreamProcess implements IStreamProcess
{
    private final Uri fileUri;
    /**
     * Passed to ImgUtils unchanged; its unit is set there.
     */
    final int maxSize;

    public ImageStreamProcess(Uri fileUri, int maxSize)
    {
        this.fileUri = fileUri;
        this.maxSize = maxSize;
    }

    @Override
    public byte[] process(InputStream inputStream)
    {
        ByteArrayOutputStream _out = null;
        try
        {
            _out = ImgUtils.compressStream(fileUri, inputStream, maxSize);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the compressed bytes.
            if (_out != null)
            {
                try
                {
                    _out.flush();
                    _out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // 压缩失败时直接读取原始数据
        return (_out != null) ? _out.toByteArray() : defaultProcess(inputStream);
    }

    /**
     * Copies the rest of the stream in 4 KB reads without closing it; returns null if reading
     * fails, which process then returns too.
     */
    private byte[] defaultProcess(InputStream inputStream)
    {
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int read;
            while ((read = inputStream.read(buf)) != -1)
            {
                bos.write(buf, 0, read);
            }
            bos.flush();
            bos.close();
            return bos.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }


}
