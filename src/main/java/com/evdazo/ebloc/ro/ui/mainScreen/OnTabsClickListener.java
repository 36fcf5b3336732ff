/*
 * Callback that reports the index of a clicked tab.
 */
package com.evdazo.ebloc.ro.ui.mainScreen;

public interface OnTabsClickListener {
    void onTabClick(int index);
}
