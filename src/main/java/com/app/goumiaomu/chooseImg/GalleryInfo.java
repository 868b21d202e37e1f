/*
 * Collects the results of one media scan: folder paths, photo uris, image entries and video
 * entries.
 */
package com.app.goumiaomu.chooseImg;

import android.net.Uri;

import com.app.goumiaomu.video.VideoInfo;

import java.util.ArrayList;

public class GalleryInfo {

    public ArrayList<String> folders;

    public ArrayList<Uri> photos;

    public ArrayList<ImageInfo> imageInfo;

    public ArrayList<VideoInfo> videosInfo;

    /**
     * Every list starts empty, so callers can add or read without null checks.
     */
    public GalleryInfo(){
        folders = new ArrayList<>();
        photos = new ArrayList<>();
        imageInfo = new ArrayList<>();
        videosInfo = new ArrayList<>();
    }

}
