/*
 * Receives clicks on access entries; an apartment click passes the association together with the
 * apartment.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import com.evdazo.ebloc.ro.models.response.settings.AccesAp;
import com.evdazo.ebloc.ro.models.response.settings.AccesAsoc;

public interface OnAccessItemClickListener {
  void onAsocClick(AccesAsoc asoc);
  void onApartmentClick(AccesAsoc asoc, AccesAp ap);
}
