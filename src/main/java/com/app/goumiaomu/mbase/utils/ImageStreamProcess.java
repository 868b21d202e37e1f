package com.app.goumiaomu.mbase.utils;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageStreamProcess implements IStreamProcess
{
    private final Uri fileUri;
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
            // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray() below
            // still works.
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
     * Returns null if reading fails. The stream is left open.
     */
    private byte[] defaultProcess(InputStream inputStream)
    {
        try
        {
            ByteArrayOutputStream _ou = new ByteArrayOutputStream();
            byte[] _temp = new byte[4096];
            int _len;
            while ((_len = inputStream.read(_temp)) != -1)
            {
                _ou.write(_temp, 0, _len);
            }
            _ou.flush();
            _ou.close();
            return _ou.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }


}
