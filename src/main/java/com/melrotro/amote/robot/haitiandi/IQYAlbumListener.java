/*
 * Turns a successful album response into the activity's category list and shows it. The same JSON
 * is read twice: Gson gives the ordered album id list, and org.json gives the "albumArray" object
 * under "response". buildCategories then combines the two.
 */
package com.melrotro.amote.robot.haitiandi;

import com.android.volley.Response;
import com.melrotro.amote.robot.ef.haitiandi.entity.QYJSONAlbumIdList;
import com.melrotro.amote.robot.ef.haitiandi.entity.QYJSONbean;
import com.melrotro.amote.robot.ef.haitiandi.util.GsonUtil;

import java.util.List;

import org.json.JSONObject;

class IQYAlbumListener implements Response.Listener<JSONObject> {
  final IQYActivity activity;

  IQYAlbumListener(IQYActivity activity) {
    this.activity = activity;
  }

  public void handleAlbumResponse(JSONObject response) {
    try {
      activity.showList();

      String content = response.toString().trim();
      QYJSONbean albumIdList = GsonUtil.fromJson2(content,
          QYJSONbean.class);
      List<QYJSONAlbumIdList> albumIdListData = albumIdList.getResponse().getAlbumIdList();
      JSONObject object = response.getJSONObject("response");
      JSONObject albumObject = object
          .getJSONObject("albumArray");
      activity.categories = activity.buildCategories(albumIdListData, albumObject);

      activity.adapter2.categories = activity.categories;
        activity.listView.setAdapter(activity.adapter2);
      // The whole album set arrives in one response, so pull-to-load is disabled.
      activity.listView.setPullLoadEnable(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResponse(JSONObject response) {
    handleAlbumResponse(response);
  }
}
