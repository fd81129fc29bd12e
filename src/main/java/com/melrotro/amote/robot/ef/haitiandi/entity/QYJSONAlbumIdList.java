/*
 * Plain data holder for one entry of an album id list. Every attribute is exposed both as a public
 * field and through a matching getter and setter that read or assign that field without checks or
 * conversion. Apart from idlist, a list of id strings, each value is kept as a String, so callers
 * that need numbers or flags must parse them themselves. It is the element type of
 * QYJSONResponse.albumIdList.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import java.util.List;

/**
 * No SerializedName annotations are present here, unlike MyCategory, so a reflective JSON mapper
 * would need keys spelled exactly like these fields, underscores included.
 */
public class QYJSONAlbumIdList {
	public String age_start;
	public String age_end;
	public String name;
	public String _id;
	public String sex;
	/**
	 * May be null when unset; nothing here creates an empty list.
	 */
	public List<String> idlist;
	public String icon_type;
	public String from_type;
	public String from_subtype;
	public String has_next;
	public String next_path;
	public String lines;
	public String type;
	public String num;
	public String no_topbg;
	public String no_bottombg;
	public String is_role;
	public String _pos;
	public String show_type;
	public String show_type_ico;
	public String has_more;
	public String more_path;
	/**
	 * Stored as a string like the rest; any count it holds is not parsed or checked against the
	 * size of idlist here.
	 */
	public String totalidnum;

	public String getAge_end() {
		return age_end;
	}

	public String getAge_start() {
		return age_start;
	}

	public String getFrom_subtype() {
		return from_subtype;
	}

	public String getFrom_type() {
		return from_type;
	}

	public String getHas_more() {
		return has_more;
	}

	public String getHas_next() {
		return has_next;
	}

	public String getIcon_type() {
		return icon_type;
	}

	public List<String> getIdlist() {
		return idlist;
	}

	public String getIs_role() {
		return is_role;
	}

	public String getLines() {
		return lines;
	}

	public String getMore_path() {
		return more_path;
	}

	public String getName() {
		return name;
	}

	public String getNext_path() {
		return next_path;
	}

	public String getNo_bottombg() {
		return no_bottombg;
	}

	public String getNo_topbg() {
		return no_topbg;
	}

	public String getNum() {
		return num;
	}

	public String getSex() {
		return sex;
	}

	public String getShow_type() {
		return show_type;
	}

	public String getShow_type_ico() {
		return show_type_ico;
	}

	public String getTotalidnum() {
		return totalidnum;
	}

	public String getType() {
		return type;
	}

	/**
	 * Accessor names keep the leading underscore of the field, giving get_id and get_pos rather
	 * than getId and getPos.
	 */
	public String get_id() {
		return _id;
	}

	public String get_pos() {
		return _pos;
	}

	public void setAge_end(String age_end) {
		this.age_end = age_end;
	}

	public void setAge_start(String age_start) {
		this.age_start = age_start;
	}

	public void setFrom_subtype(String from_subtype) {
		this.from_subtype = from_subtype;
	}

	public void setFrom_type(String from_type) {
		this.from_type = from_type;
	}

	public void setHas_more(String has_more) {
		this.has_more = has_more;
	}

	public void setHas_next(String has_next) {
		this.has_next = has_next;
	}

	public void setIcon_type(String icon_type) {
		this.icon_type = icon_type;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getIdlist.
	 */
	public void setIdlist(List<String> idlist) {
		this.idlist = idlist;
	}

	public void setIs_role(String is_role) {
		this.is_role = is_role;
	}

	public void setLines(String lines) {
		this.lines = lines;
	}

	public void setMore_path(String more_path) {
		this.more_path = more_path;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNext_path(String next_path) {
		this.next_path = next_path;
	}

	public void setNo_bottombg(String no_bottombg) {
		this.no_bottombg = no_bottombg;
	}

	public void setNo_topbg(String no_topbg) {
		this.no_topbg = no_topbg;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}

	public void setShow_type_ico(String show_type_ico) {
		this.show_type_ico = show_type_ico;
	}

	public void setTotalidnum(String totalidnum) {
		this.totalidnum = totalidnum;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public void set_pos(String _pos) {
		this._pos = _pos;
	}

}
