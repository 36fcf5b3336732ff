/*
 * Gson model of one association fund, identified by association id and fund id, with a title. A
 * second constructor lets local code build one without JSON.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class FundInfo
{
    @SerializedName("id_asoc")
    private int associationId;

    @SerializedName("id_fond")
    private int fundId;

    @SerializedName("titlu")
    private String title;

    public FundInfo()
    {
    }

    /**
     * Fills all three fields directly; use fundId 0 to build an entry that isMaintenanceFund
     * reports as true.
     */
    public FundInfo(int associationId, int fundId, String title)
    {
        this.associationId = associationId;
        this.fundId = fundId;
        this.title = title;
    }

    public int getAssociationId()
    {
        return associationId;
    }

    public int getFundId()
    {
        return fundId;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Only fundId 0 gives true; for example, fundId 5 gives false.
     */
    public boolean isMaintenanceFund()
    {
        return (fundId == 0 ? true : false);
    }
}
