package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DocumentAnunt;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

/**
 * Announcement in the avizier response. Text fields start at "", so ext and description are never
 * null for absent keys. id_scara and id_ap of 0 mean the announcement is not restricted.
 */
public class AppAvizierAnunt implements DocumentAnunt, DownloadDoc {

	@SerializedName("titlu") private String titlu = "";
	@SerializedName("descriere") private String descriere = "";
	@SerializedName("time") private long time;
	@SerializedName("ext") private String ext = "";
	@SerializedName("global") private int global;
	@SerializedName("guid") private String guid = "";
	@SerializedName("tip") private int type;
	@SerializedName("id_scara") private int idScara;
	@SerializedName("id_ap") private int idAp;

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

	public int getIdScara() { return idScara; }

	public int getIdAp() { return idAp; }
}
