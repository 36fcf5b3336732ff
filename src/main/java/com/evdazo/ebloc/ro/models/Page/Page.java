/*
 * Identifies an app page by one of the PAGE_ID codes and carries a list of associations. The list
 * starts empty and mutable. The getter hands out that same list object, not a copy, so additions
 * made through it change this page. setAssociationList replaces the list outright.
 */
package com.evdazo.ebloc.ro.models.Page;

import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;

import java.util.ArrayList;
import java.util.List;

public class Page {

    /**
     * This is the only negative id, outside the 0 to 12 range used by the other pages.
     */
    public static final int PAGE_ID_SIDE = -1;
    public static final int PAGE_ID_HOME = 0;
    public static final int PAGE_ID_COUNTERS = 1;
    public static final int PAGE_ID_PAYMENTS = 2;
    public static final int PAGE_ID_CONTACT = 3;
    public static final int PAGE_ID_INFO = 4;
    public static final int PAGE_ID_ADD_RECEIPTS = 5;
    public static final int PAGE_ID_RECEIPTS = 6;
    public static final int PAGE_ID_PAYMENTS_HISTORY = 7;
    public static final int PAGE_ID_AVIZIER = 8;
    public static final int PAGE_ID_FACTURI = 9;
    public static final int PAGE_ID_DOCUMENTE = 10;
    public static final int PAGE_ID_LOG = 11;
    public static final int PAGE_ID_SOLDURI = 12;


    private int pageId;
    private List<AssociationInfo> associationList;

    /**
     * Private, so outside code must supply a page id. This constructor would also leave the list
     * null.
     */
    private Page() {
        //not allowed constructor
    }

    public Page(int pageId) {
        this.pageId = pageId;
        this.associationList = new ArrayList<>();
    }

    public int getPageId() {
        return this.pageId;
    }

    public List<AssociationInfo> getAssociationList() {
        return this.associationList;
    }


    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setAssociationList(List<AssociationInfo> associationList) {
        this.associationList = associationList;
    }

}
