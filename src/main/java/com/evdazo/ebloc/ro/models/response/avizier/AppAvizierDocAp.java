package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

/**
 * Report in the aDocAp list. An apartment id of 0 means every apartment.
 */
public class AppAvizierDocAp extends AppAvizierDoc {

	@SerializedName("id_ap") private int idAp;

	public int getIdAp() { return idAp; }
}
