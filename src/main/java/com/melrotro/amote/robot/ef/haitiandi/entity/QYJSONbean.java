/*
 * Top-level holder that nests a QYJSONheader and a QYJSONResponse beside four string values.
 * Callers reach the response code through header and the album lists through response, and either
 * may be null if it was never set.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class QYJSONbean {
	/**
	 * Getters hand back these nested objects directly, so changes made through them alter this
	 * bean.
	 */
	public QYJSONheader header;
	public QYJSONResponse response;
	public String recommend_attach;
	public String changeAlbum;
	public String preset_keys;
	public String stfile_path;

	public String getChangeAlbum() {
		return changeAlbum;
	}

	public QYJSONheader getHeader() {
		return header;
	}

	public String getPreset_keys() {
		return preset_keys;
	}

	public String getRecommend_attach() {
		return recommend_attach;
	}

	public QYJSONResponse getResponse() {
		return response;
	}

	public String getStfile_path() {
		return stfile_path;
	}

	public void setChangeAlbum(String changeAlbum) {
		this.changeAlbum = changeAlbum;
	}

	public void setHeader(QYJSONheader header) {
		this.header = header;
	}

	public void setPreset_keys(String preset_keys) {
		this.preset_keys = preset_keys;
	}

	public void setRecommend_attach(String recommend_attach) {
		this.recommend_attach = recommend_attach;
	}

	public void setResponse(QYJSONResponse response) {
		this.response = response;
	}

	public void setStfile_path(String stfile_path) {
		this.stfile_path = stfile_path;
	}
}
