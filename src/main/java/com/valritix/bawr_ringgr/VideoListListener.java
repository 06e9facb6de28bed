/*
 * Volley success callback for the list request. Each array element becomes a VideoItem appended to
 * MainActivity's static list. optString yields an empty string for a missing key, so an incomplete
 * entry still produces a row.
 */
package com.valritix.bawr_ringgr;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the video list from the list server's answer, hides the loading view and refreshes the list.
 */
class VideoListListener implements Response.Listener<JSONArray> {
    final MainActivity activity;

    VideoListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            JSONObject video = response.optJSONObject(i);
            MainActivity.videoItems.add(new VideoItem(video.optString("title"), video.optString("content"),
                    video.optString("videoUrl"), video.optString("fileName"), video.optString("extension")));
        }
        // Hiding the loading view also ends the tests' wait loop. notifyDataSetChanged is needed
        // because the items were added to the adapter's backing list directly.
        activity.loadingView.setVisibility(View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
