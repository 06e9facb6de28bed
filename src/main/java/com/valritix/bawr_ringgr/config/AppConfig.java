package com.valritix.bawr_ringgr.config;

/**
 * Fixed settings: ad test devices, the download folder under Documents and the video list's address.
 */
public class AppConfig {
    public static final String[] TEST_DEVICES = {"TEST_DEVICE_ID"};
    /**
     * The download test expects paths ending in /Documents/BawrRinggr/clip1.mp4.
     */
    public static final String DOWNLOAD_FOLDER = "BawrRinggr";
    /** The list server on this machine (stubs/server). */
    public static final String VIDEO_LIST_URL = "http://127.0.0.1:8080/videos.json";
}
