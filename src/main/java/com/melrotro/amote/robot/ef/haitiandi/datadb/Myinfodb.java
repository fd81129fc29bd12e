/*
 * Defines a small user profile of four strings that LitePal can store, because the class extends
 * DataSupport, and that can also be sent through a Parcel. writeToParcel and CREATOR must handle
 * userId, nick, birthday and sex in the same order.
 */
package com.melrotro.amote.robot.ef.haitiandi.datadb;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class Myinfodb extends DataSupport implements Parcelable {
	 String userId;
	    String nick;
	    String birthday;
	    String sex;
	    
	    /**
	     * Reads the strings in the order writeToParcel wrote them; a mismatch would put, for
	     * example, the nick into userId.
	     */
	    public static final Parcelable.Creator<Myinfodb> CREATOR =new Parcelable.Creator<Myinfodb>() {  
		    @Override  
		    public Myinfodb createFromParcel(Parcel in) {  
		     
		    	Myinfodb mMyinfodb=new Myinfodb(); 
		        mMyinfodb.userId=in.readString();
		        mMyinfodb.nick=in.readString();
		        mMyinfodb.birthday=in.readString();
		        mMyinfodb.sex=in.readString();
		        return mMyinfodb; 
		    }  
		    @Override  
		    public Myinfodb[] newArray(int size) {  
		        return new Myinfodb[size];
		    }  
		};  
	@Override
	public int describeContents() {
	    return 0;
	}
	public String getBirthday() {
		return birthday;
	}

	public String getNick() {
		return nick;
	}

	public String getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
	}

	 
	 
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Null strings are allowed here and come back as null after unparcelling.
	 */
	@Override  
	    public void writeToParcel(Parcel dest, int flags) {  

	        dest.writeString(userId);  
	        dest.writeString(nick);
	        dest.writeString(birthday);
	        dest.writeString(sex);
	    }  
}
