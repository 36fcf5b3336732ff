package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

/**
 * Announcement in the avizier response. id_scara and id_ap of 0 mean the announcement is not
 * restricted.
 */
public class AppAvizierAnunt extends AppAvizierItem {

	@SerializedName("id_scara") private int idScara;
	@SerializedName("id_ap") private int idAp;

	public int getIdScara() { return idScara; }

	public int getIdAp() { return idAp; }
}
