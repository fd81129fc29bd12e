/*
 * Holds the six text fields of one reminder and carries them through a Parcel, with LitePal's
 * DataSupport as its base class. CREATOR must read the fields in the same order that writeToParcel
 * writes them, so a new field has to be added to both at the same position.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

/**
 * One event reminder of a robot: a row of the event table (kept by UserDao), the Parcelable
 * passed to EventEditActivity, and, through Gson, the command of "event_to_remind".
 * eventDate is "yyyy-MM-dd", eventTime "H:mm".
 */
public class Eventdb extends DataSupport implements Parcelable {
	/**
	 * Stored as text. DemoDBManager reads it with getString and matches it as a string in its
	 * where clauses.
	 */
	String id;
	/**
	 * DemoDBManager stores and matches this value in the event table's name column.
	 */
	String userId;
	String eventTitle;
	String eventDate;
	String eventTime;
	String eventRemark;

	public static final Parcelable.Creator<Eventdb> CREATOR = new Parcelable.Creator<Eventdb>() {
		@Override
		public Eventdb createFromParcel(Parcel in) {
			Eventdb eventdb = new Eventdb();
			// Same order as writeToParcel.
			eventdb.id = in.readString();
			eventdb.userId = in.readString();
			eventdb.eventTitle = in.readString();
			eventdb.eventDate = in.readString();
			eventdb.eventTime = in.readString();
			eventdb.eventRemark = in.readString();
			return eventdb;
		}

		@Override
		public Eventdb[] newArray(int size) {
			return new Eventdb[size];
		}
	};

	public Eventdb() {
	}

	/**
	 * The id and all the event fields stay null until they are set.
	 */
	public Eventdb(String userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(userId);
		dest.writeString(eventTitle);
		dest.writeString(eventDate);
		dest.writeString(eventTime);
		dest.writeString(eventRemark);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEventTitle() {
		return eventTitle;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public String getEventDate() {
		return eventDate;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	public String getEventRemark() {
		return eventRemark;
	}

	public void setEventRemark(String eventRemark) {
		this.eventRemark = eventRemark;
	}
}
