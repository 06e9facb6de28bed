/*
 * A mutable holder. The five strings from the list server are fixed at construction, while the
 * download id, downloaded flag, local path and playback position change as the app runs. Items
 * live in MainActivity's static list, so this state outlasts a single list screen.
 */
package com.valritix.bawr_ringgr;

/**
 * One video of the list, with its download state and the saved playback position.
 */
class VideoItem {
    private final String title, content, videoUrl, fileName, extension;
    /**
     * Stays 0 until onDialogConfirmed stores the DownloadManager id; completion broadcasts are
     * matched against it.
     */
    private long downloadId;
    private boolean downloaded;
    private String path;
    /**
     * Saved playback position in milliseconds for resuming. The prepared listeners seek to it, and
     * the completion listeners reset it to 0.
     */
    private int position;

    VideoItem(String title, String content, String videoUrl, String fileName, String extension) {
        this.title = title;
        this.content = content;
        this.videoUrl = videoUrl;
        this.fileName = fileName;
        this.extension = extension;
    }

    String getTitle() {
        return title;
    }

    String getContent() {
        return content;
    }

    String getVideoUrl() {
        return videoUrl;
    }

    String getFileName() {
        return fileName;
    }

    String getExtension() {
        return extension;
    }

    long getDownloadId() {
        return downloadId;
    }

    void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    boolean isDownloaded() {
        return downloaded;
    }

    void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
