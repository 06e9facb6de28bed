/*
 * Reacts to a download-finished broadcast by finding the matching entry in MainActivity's shared
 * videoItems list and marking it as stored on disk. The download id is looked up through the
 * static MainActivity.downloadManager. An item is updated only when the row's status is
 * successful: its id is cleared, its path is set to the file under the public Documents download
 * folder, the list adapter is refreshed and a toast is shown.
 */
package com.valritix.bawr_ringgr;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.valritix.bawr_ringgr.config.AppConfig;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final MainActivity activity;

    DownloadCompleteReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = "";
        // Without the extra the id is -1; if the query then returns no row, moveToFirst is false
        // and no item is touched.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // If MainActivity has not set its static manager yet, the broadcast is ignored and the
        // cursor is never opened.
        if(MainActivity.downloadManager!=null) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = MainActivity.downloadManager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    for(int i = 0; i < MainActivity.videoItems.size(); ++i){
                        // Only the first item whose stored id equals the finished download is
                        // updated; the break ends the scan there.
                        if(MainActivity.videoItems.get(i).getDownloadId()==downloadId){
                            File f = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOCUMENTS + File.separator + AppConfig.DOWNLOAD_FOLDER + File.separator)
                                    , MainActivity.videoItems.get(i).getFileName() + "." + MainActivity.videoItems.get(i).getExtension());
                            // Resetting the id to 0 keeps this item from matching a later
                            // broadcast that carries the same download id.
                            MainActivity.videoItems.get(i).setDownloadId(0L);
                            MainActivity.videoItems.get(i).setDownloaded(true);
                            // Uri.fromFile(f).getPath() gives back the file's absolute path, so a
                            // name clip with extension mp4 ends in
                            // Documents/<DOWNLOAD_FOLDER>/clip.mp4 under the public storage root.
                            path = Uri.fromFile(f).getPath();
                            MainActivity.videoItems.get(i).setPath(path);
                            if(activity.adapter!=null){
                                activity.adapter.notifyDataSetChanged();
                            }
                            // loading_end is a format string that receives the item's title.
                            Toast.makeText(context, String.format(activity.getString(R.string.loading_end), MainActivity.videoItems.get(i).getTitle()), Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
            }
            c.close();
        }
    }
}
