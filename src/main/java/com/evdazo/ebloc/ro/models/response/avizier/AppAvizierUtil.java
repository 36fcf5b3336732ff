package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

public class AppAvizierUtil {

	@SerializedName("id_raport") private int idRaport;

	public int getIdRaport() { return idRaport; }

	public void setIdRaport(int idRaport) { this.idRaport = idRaport; }

	// Matches against a raw report id rather than another AppAvizierUtil
	@Override
	public boolean equals(Object obj) {
		// Autoboxes idRaport, so Integer 5 matches idRaport 5, while Long 5, null or another
		// AppAvizierUtil do not.
		if (obj instanceof Integer) {
			return obj.equals(idRaport);
		}

		return false;
	}
}
