package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DocumentAnunt;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

/**
 * What the avizier's announcements and reports share: shown in the announcement rows and
 * downloaded. Text fields start at "", so ext and description are never null for absent keys.
 */
public abstract class AppAvizierItem implements DocumentAnunt, DownloadDoc {

	@SerializedName("titlu") private String titlu = "";
	@SerializedName("descriere") private String descriere = "";
	@SerializedName("time") private long time;
	@SerializedName("ext") private String ext = "";
	@SerializedName("global") private int global;
	@SerializedName("guid") private String guid = "";
	@SerializedName("tip") private int type;

	@Override
	public String getTitlu() { return titlu; }

	@Override
	public String getDescription() { return descriere; }

	@Override
	public long getTime() { return time; }

	@Override
	public String getExt() { return ext; }

	@Override
	public void setExt(String ext) { this.ext = ext; }

	@Override
	public int getGlobal() { return global; }

	@Override
	public String getGuid() { return guid; }

	@Override
	public int getType() { return type; }
}
