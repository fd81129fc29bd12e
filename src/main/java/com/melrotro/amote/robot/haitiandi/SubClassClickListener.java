/*
 * Handles taps on SecondActivity's category list. An entry with subclasses opens SubClassActivity,
 * and any other entry opens its video list.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.adapter.CategoryClickListener;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata2JsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDinfoJsonObject;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.List;

class SubClassClickListener implements CategoryClickListener {
	final SecondActivity activity;

	SubClassClickListener(SecondActivity secondActivity) {
		this.activity = secondActivity;
	}

	@Override
	public void onItemClick(View view, int position) {
		try {
			// Any failure is caught and logged below: a bad position, a wrong item type, or a null
			// subclass list or info.
			HTDdata2JsonObject  data2JsonObject = (HTDdata2JsonObject) activity.listAdapter.getItems().get(position);
			List subclass = data2JsonObject.getSubclass();
			HTDinfoJsonObject info =  data2JsonObject.getInfo();

			Logger.info("dataList size :"+subclass.size());
			// Entries with subclasses open SubClassActivity with the entry's class id and title;
			// others open the entry's video list.
			if(subclass.size()>0){	
				Intent intent = new Intent();
				intent.putExtra("HTDdata2JsonObject",data2JsonObject);
				intent.putExtra("classId",info.getId());
				intent.putExtra("classTitle",info.getName());
				intent.setClass(activity, SubClassActivity.class); 
				activity.startActivity(intent);			
			}else{	
				// Reads the info again from the same adapter item at this position, then starts
				// the intent that HTDvideoListActivity.intentFor builds from it.
				HTDinfoJsonObject info2 =  ((HTDdata2JsonObject) activity.listAdapter.getItems().get(position)).getInfo();
				activity.startActivity(HTDvideoListActivity.intentFor(activity, info2));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("Exception="+e.getMessage());
		} 
	}
 
}
