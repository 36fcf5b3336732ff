package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DocumentAnunt;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.avizier.RaportUtil;

/**
 * Report of the avizier's aDocAp and aDocAsoc lists. It is shown in the announcement rows, in the
 * useful list (matched by id_raport) and downloaded, so it serves all three views.
 */
public abstract class AppAvizierDoc implements RaportUtil, DocumentAnunt, DownloadDoc {

	@SerializedName("id_raport") private int idRaport;
	@SerializedName("titlu") private String titlu = "";
	@SerializedName("descriere") private String descriere = "";
	@SerializedName("time") private long time;
	@SerializedName("ext") private String ext = "";
	@SerializedName("global") private int global;
	@SerializedName("guid") private String guid = "";
	@SerializedName("tip") private int type;

	@Override
	public int getIdRaport() { return idRaport; }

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
