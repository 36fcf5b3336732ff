/*
 * Apartment entry used in AppAvizierGetDocumentsResponse. It maps id_ap, id_scara, prefix,
 * eticheta, eticheta_long, ap and nume, and exposes five of them through the Apartment interface.
 * Every field has a default of 0 or an empty string, so absent keys never leave nulls behind.
 */
package com.evdazo.ebloc.ro.models.response.avizier;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

public class AppAvizierAp implements Apartment {

	@SerializedName("id_ap") private int idAp = 0;
	@SerializedName("id_scara") private int idScara = 0;
	@SerializedName("prefix") private String prefix = "";
	@SerializedName("eticheta") private String label = "";
	@SerializedName("eticheta_long") private String labelLong = "";
	@SerializedName("ap") private String ap = "";
	@SerializedName("nume") private String name = "";

	@Override
	public int getId() { return idAp; }

	public void setId(int idAp) { this.idAp = idAp; }

	public int getIdScara() { return idScara; }

	public void setIdScara(int idScara) { this.idScara = idScara; }

	@Override
	public String getPrefix() { return prefix; }

	public void setPrefix(String prefix) { this.prefix = prefix; }

	@Override
	public String getLabel() { return label; }

	public String getLabelLong() { return labelLong; }

	public void setLabel(String label) { this.label = label; }

	@Override
	public String getApartment() { return ap; }

	/**
	 * Sets the value that getApartment returns; this setter is named after the field ap, not after
	 * the getter.
	 */
	public void setAp(String ap) { this.ap = ap; }

	@Override
	public String getName() { return name; }

	public void setName(String name) { this.name = name; }
}
