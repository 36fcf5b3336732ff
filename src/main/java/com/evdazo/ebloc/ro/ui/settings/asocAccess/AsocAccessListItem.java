/*
 * Describes an association entry by its title, a global-user flag and its apartment entries.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import java.util.List;

public interface AsocAccessListItem {
  String getTitle();
  boolean isUserGlobal();
  List<ApAccessListItem> getApartments();
}
