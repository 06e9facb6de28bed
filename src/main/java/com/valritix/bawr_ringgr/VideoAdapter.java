/*
 * Binds rows of the static video list for MainActivity's ListView and reuses convertView when the
 * list supplies one. Each row's download button is tagged with its position, and its clicks go to
 * MainActivity.onClick, which reads the tag back as an int. Exactly one of the download button and
 * the downloaded label is visible, chosen by isDownloaded.
 */
package com.valritix.bawr_ringgr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the video list: the title, and a download button or, once downloaded, the downloaded label.
 */
class VideoAdapter extends ArrayAdapter<VideoItem> {
    final MainActivity activity;

    VideoAdapter(MainActivity activity, List<VideoItem> items) {
        super(activity, R.layout.item_video, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_video, parent, false);
        VideoItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tvTitle)).setText(item.getTitle());
        View downloadButton = row.findViewById(R.id.ibDownload);
        // The tag, listener and visibility are set on every bind because a recycled row still
        // carries the previous item's position and state.
        downloadButton.setTag(position);
        downloadButton.setOnClickListener(activity);
        downloadButton.setVisibility(item.isDownloaded() ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.tvDownloaded).setVisibility(item.isDownloaded() ? View.VISIBLE : View.GONE);
        return row;
    }
}
