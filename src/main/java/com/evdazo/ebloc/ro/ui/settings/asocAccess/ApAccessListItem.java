/*
 * Describes an apartment entry through two text values, a title and a prefix.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

public interface ApAccessListItem {
  String getTitle();
  String getPrefix();
}
