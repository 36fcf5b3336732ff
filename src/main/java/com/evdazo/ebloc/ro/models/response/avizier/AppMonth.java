package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

/**
 * One month entry ("YYYY-MM") of the aLuni / aLuna lists.
 */
public class AppMonth {

	@SerializedName("luna") private String month;

	public String getMonth() { return month; }

	public void setMonth(String month) { this.month = month; }
}
