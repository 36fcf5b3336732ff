package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.RaportUtil;

/**
 * Report of the avizier's aDocAp and aDocAsoc lists. It is shown in the announcement rows, in the
 * useful list (matched by id_raport) and downloaded, so it serves all three views.
 */
public abstract class AppAvizierDoc extends AppAvizierItem implements RaportUtil {

	@SerializedName("id_raport") private int idRaport;

	@Override
	public int getIdRaport() { return idRaport; }
}
