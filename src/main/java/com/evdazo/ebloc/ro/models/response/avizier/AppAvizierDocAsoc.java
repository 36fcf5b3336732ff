package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;

/**
 * Report in the aDocAsoc list. A scara id of 0 means the whole association.
 */
public class AppAvizierDocAsoc extends AppAvizierDoc {

	@SerializedName("id_scara") private int idScara;

	public int getIdScara() { return idScara; }
}
