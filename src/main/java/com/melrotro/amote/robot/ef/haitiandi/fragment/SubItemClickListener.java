package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.haitiandi.SubClassActivity;
import com.melrotro.amote.robot.haitiandi.VideoPlayActivity;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDsubclassObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;

/**
 * A subclass row opens that subclass in a new SubClassFragment on the back stack; a video row
 * opens VideoPlayActivity with the file set.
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
            ((SubClassActivity) fragment.getActivity()).showFragment(new SubClassFragment(),
                    subclass.getId(), subclass.getName(), true);
        } else if (item instanceof HTDvideofileSet) {
            Intent intent = new Intent(fragment.getActivity(), VideoPlayActivity.class);
            intent.putExtra("fileSet", (HTDvideofileSet) item);
            fragment.startActivity(intent);
        }
    }
}
