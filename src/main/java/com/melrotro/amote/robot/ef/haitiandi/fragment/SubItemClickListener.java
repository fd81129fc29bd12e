package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.haitiandi.HTDvideoListActivity;
import com.melrotro.amote.robot.haitiandi.VideoPlayActivity;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDinfoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDsubclassObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;

/**
 * A subclass row opens that subclass's paged video list (HTDvideoListActivity); a video row opens
 * VideoPlayActivity with the file set.
 */
class SubItemClickListener implements AdapterView.OnItemClickListener {
    final SubClassFragment fragment;

    SubItemClickListener(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition skips the list's header; the header and footer rows give null.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof HTDsubclassObject) {
            HTDsubclassObject subclass = (HTDsubclassObject) item;
            HTDinfoJsonObject info = new HTDinfoJsonObject();
            info.id = subclass.getId();
            info.name = subclass.getName();
            fragment.startActivity(HTDvideoListActivity.intentFor(fragment.getActivity(), info));
        } else if (item instanceof HTDvideofileSet) {
            Intent intent = new Intent(fragment.getActivity(), VideoPlayActivity.class);
            intent.putExtra("fileSet", (HTDvideofileSet) item);
            fragment.startActivity(intent);
        }
    }
}
