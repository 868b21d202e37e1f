/*
 * Reads a whole video stream into memory as a byte array, with an optional size cap in kilobytes.
 * Going past the cap or any read error shows a centered toast with the too-large message and
 * returns null instead of data.
 */
package com.app.goumiaomu.mbase.utils;

import android.net.Uri;
import android.view.Gravity;

import com.app.goumiaomu.mbase.R;
import com.app.goumiaomu.mbase.toast.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoStreamProcess implements IStreamProcess {

    private final Uri fileUri;
    /**
     * Limit in KB; zero or negative turns the check off.
     */
    final int maxSize;



    public VideoStreamProcess(Uri fileUri,int maxSize){
        this.fileUri = fileUri;
        this.maxSize = maxSize;

    }

    @Override
    public byte[] process(InputStream inputStream) {

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(10*1024);

            byte[] buf = new byte[4096];
            int read = -1;

            while ((read = inputStream.read(buf)) != -1) {
                // Checked before writing, so with maxSize 500 the copy fails once it would pass
                // 512000 bytes; the long math keeps the product from overflowing int.
                if (maxSize > 0 && (long) bos.size() + read > maxSize * 1024L) {
                    throw new IOException("video larger than " + maxSize + " KB");
                }
                bos.write(buf, 0, read);

            }
            bos.flush();
            bos.close();

            return bos.toByteArray();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.setView(R.layout.toast_layout);
            ToastUtils.setGravity(Gravity.CENTER);
            ToastUtils.show(R.string.video_to_large);
            return null;
        }
    }

    /**
     * Same copy with no cap and no toast, returning null on IOException.
     */
    private byte[] defaultProcess(InputStream inputStream){
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] buf = new byte[4096];
            int read = -1;
            while ((read = inputStream.read(buf)) != -1) {
                bos.write(buf, 0, read);
            }
            bos.flush();
            bos.close();
            return bos.toByteArray();
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
    }
}
