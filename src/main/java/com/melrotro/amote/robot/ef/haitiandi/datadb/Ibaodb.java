/*
 * Defines a record that LitePal can store, since the class extends DataSupport, and that Android
 * can pass between components as a Parcelable. writeToParcel writes eight strings and then the
 * Eventdb list, and CREATOR reads them back in that same order. The two methods must therefore
 * change together. The id field is never parcelled, so a copy rebuilt from a Parcel has id 0.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.crud.DataSupport;

public class Ibaodb extends DataSupport implements Parcelable {
	private int id;
	String currentId;
	String userId;
	String nick;
	String birthday;
	String sex;
	String relation;
	String statistical;
	String ipdress;
	List<Eventdb> eventDbList = null;
	
	 /**
	  * Each read here must match the write at the same position in writeToParcel. If a field is
	  * added or moved on only one side, every later value is read into the wrong field.
	  */
	 public static final Parcelable.Creator<Ibaodb> CREATOR =new Parcelable.Creator<Ibaodb>() {  
		    @Override  
		    public Ibaodb createFromParcel(Parcel in) {  
		     
		    	Ibaodb mibaodb=new Ibaodb(); 
		        mibaodb.currentId=in.readString();
		        mibaodb.userId=in.readString();
		        mibaodb.nick=in.readString();
		        mibaodb.birthday=in.readString();
		        mibaodb.sex=in.readString();
		        mibaodb.relation=in.readString();
		        mibaodb.statistical=in.readString();
		        mibaodb.ipdress=in.readString();
		        // A null list is written as a -1 length and comes back as null, so a null
		        // eventDbList stays null after the round trip rather than becoming an empty list.
		        mibaodb.eventDbList=in.createTypedArrayList(Eventdb.CREATOR);
		     
		        return mibaodb; 
		    }  
		    @Override  
		    public Ibaodb[] newArray(int size) {  
		        return new Ibaodb[size];
		    }  
		};  
	@Override
	public int describeContents() {
	    return 0;
	}
	public String getBirthday() {
		return birthday;
	}

	public String getCurrentId() {
		return currentId;
	}

	public List<Eventdb> getEventDbList() {
		return eventDbList;
	}

	public int getId() {
		return id;
	}

	public String getIpdress() {
		return ipdress;
	}

	public String getNick() {
		return nick;
	}

	public String getRelation() {
		return relation;
	}

	public String getSex() {
		return sex;
	}

	public String getStatistical() {
		return statistical;
	}

	public String getUserId() {
		return userId;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCurrentId(String currentId) {
		this.currentId = currentId;
	}

	public void setEventDbList(List<Eventdb> eventDbList) {
		this.eventDbList = eventDbList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIpdress(String ipdress) {
		this.ipdress = ipdress;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatistical(String statistical) {
		this.statistical = statistical;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Only the fields the creator reads are written here; id is left out, so the database row id
	 * does not travel with the object.
	 */
	@Override  
	    public void writeToParcel(Parcel dest, int flags) {  
	        dest.writeString(currentId);  
	        dest.writeString(userId);  
	        dest.writeString(nick);
	        dest.writeString(birthday);
	        dest.writeString(sex);
	        dest.writeString(relation);
	        dest.writeString(statistical);
	        dest.writeString(ipdress);
	        dest.writeTypedList(eventDbList);
	    }  

	
}
