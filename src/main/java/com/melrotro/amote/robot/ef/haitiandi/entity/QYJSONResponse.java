/*
 * Holds the response part of a QYJSONbean: several string values, a list of QYJSONAlbumIdList
 * entries and an org.json JSONObject, each reachable as a public field or through a plain getter
 * and setter.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import java.util.List;

import org.json.JSONObject;

public class QYJSONResponse {
	public String before;
	public String data;
	public List<QYJSONAlbumIdList> albumIdList;
	/**
	 * Unlike the other fields, this one keeps a raw org.json object, so callers read its contents
	 * by key themselves.
	 */
	public JSONObject albumArray;
	public String exp_ts;

	public JSONObject getAlbumArray() {
		return albumArray;
	}

	public List<QYJSONAlbumIdList> getAlbumIdList() {
		return albumIdList;
	}

	public String getBefore() {
		return before;
	}

	public String getData() {
		return data;
	}

	public String getExp_ts() {
		return exp_ts;
	}

	public void setAlbumArray(JSONObject albumArray) {
		this.albumArray = albumArray;
	}

	public void setAlbumIdList(List<QYJSONAlbumIdList> albumIdList) {
		this.albumIdList = albumIdList;
	}

	public void setBefore(String before) {
		this.before = before;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setExp_ts(String exp_ts) {
		this.exp_ts = exp_ts;
	}
}
