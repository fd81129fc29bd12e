/*
 * Handles a successful album response for IQYActivity. It parses the JSON into album items, builds
 * the media groups from them and from the raw album array, and installs the result in the list
 * view. The list view is shown before parsing, so it stays visible even when parsing fails; any
 * exception is only printed.
 */
package com.melrotro.amote.robot.control.smallink;

import com.android.volley.Response;
import com.melrotro.amote.robot.ef.smallink.entity.AlbumItem;
import com.melrotro.amote.robot.ef.smallink.entity.AlbumResponse;
import com.melrotro.amote.robot.ef.smallink.util.GsonHelper;

import java.util.List;

import org.json.JSONObject;

class IqyAlbumListener implements Response.Listener {
    final IQYActivity activity;

    IqyAlbumListener(IQYActivity activity) {
        this.activity = activity;
    }

    public void handleAlbumResponse(JSONObject response) {
        try {
            activity.showListView();
            String albumJSON = response.toString().trim();
            AlbumResponse albumResponse = GsonHelper.fromJson(albumJSON, AlbumResponse.class);
            // The response is read twice: through Gson for the typed album list, and as a
            // JSONObject for response.albumArray. buildMediaGroups takes both.
            List<AlbumItem> albumList = albumResponse.getResponse().getAlbumList();
            JSONObject albumInfo = response.getJSONObject("response").getJSONObject("albumArray");
            activity.mediaGroups = activity.buildMediaGroups(albumList, albumInfo);
            activity.mediaAdapter.groups = activity.mediaGroups;
            activity.listView.setAdapter(activity.mediaAdapter);
            activity.listView.setPullLoadEnable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Volley passes the body as a plain Object here; it must be the JSONObject that the
        // JsonObjectRequest delivers.
        handleAlbumResponse((JSONObject) response);
    }
}
