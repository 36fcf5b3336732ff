/*
 * Top-level Gson model for one response: a result string plus six lists under the keys aAnunturi,
 * aLuni, aAp, aUtile, aDocAsoc and aDocAp. No field has a default, so any key missing from the
 * JSON makes its getter return null, and callers must check for that before iterating. The setters
 * store the passed list references without copying them.
 */
package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppAvizierGetDocumentsResponse {

	@SerializedName("result") private String result;
	@SerializedName("aAnunturi") private List<AppAvizierAnunt> anunturi;
	@SerializedName("aLuni") private List<AppMonth> months;
	/**
	 * Each element is an AppAvizierAp, whose absent fields default to 0 or an empty string.
	 */
	@SerializedName("aAp") private List<AppAvizierAp> apartments;
	@SerializedName("aUtile") private List<AppAvizierUtil> utile;
	@SerializedName("aDocAsoc") private List<AppAvizierDocAsoc> docAsoc;
	@SerializedName("aDocAp") private List<AppAvizierDocAp> docAp;

	public String getResult() { return result; }

	public void setResult(String result) { this.result = result; }

	public List<AppAvizierAnunt> getAnunturi() { return anunturi; }

	public void setAnunturi(List<AppAvizierAnunt> anunturi) { this.anunturi = anunturi; }

	public List<AppMonth> getMonths() { return months; }

	public void setMonths(List<AppMonth> months) { this.months = months; }

	public List<AppAvizierAp> getApartments() { return apartments; }

	public void setApartments(List<AppAvizierAp> apartments) { this.apartments = apartments; }

	public List<AppAvizierUtil> getUtile() { return utile; }

	public void setUtile(List<AppAvizierUtil> utile) { this.utile = utile; }

	public List<AppAvizierDocAsoc> getDocAsoc() { return docAsoc; }

	public void setDocAsoc(List<AppAvizierDocAsoc> docAsoc) { this.docAsoc = docAsoc; }

	public List<AppAvizierDocAp> getDocAp() { return docAp; }

	public void setDocAp(List<AppAvizierDocAp> docAp) { this.docAp = docAp; }
}
