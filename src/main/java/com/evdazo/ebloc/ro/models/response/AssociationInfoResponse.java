/*
 * Gson target for the association data loaded for a session. It holds account and association
 * info, one list of access rights per app page, fund and timetable info, and the server time, IP
 * location and user details. Most getters hand back the parsed fields as they are. isSpecialClient
 * turns an integer flag into a boolean, and getIpLat and getIpLong parse the location strings into
 * numbers with fixed fallbacks.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.other.AccountInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.FundInfo;
import com.evdazo.ebloc.ro.models.response.other.TimetableInfo;
import com.evdazo.ebloc.ro.models.response.right.Right;
import com.evdazo.ebloc.ro.models.response.right.RightAddReceiptPage;
import com.evdazo.ebloc.ro.models.response.right.RightCountersPage;
import com.evdazo.ebloc.ro.models.response.right.RightHomePage;
import com.evdazo.ebloc.ro.models.response.right.RightLogPage;
import com.evdazo.ebloc.ro.models.response.right.RightReceiptPage;

import java.util.List;

public class AssociationInfoResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aInfoCont")
    private List<AccountInfo> accountInfoList = null;

    @SerializedName("aInfoAsoc")
    private List<AssociationInfo> associationInfoList = null;

    /**
     * Each aAccesPage key feeds its own rights list. Some pages use a page-specific type and the
     * rest share plain Right, and every list stays null when its key is absent.
     */
    @SerializedName("aAccesPageHome")
    private List<RightHomePage> homePageRights = null;

    @SerializedName("aAccesPageAddChitanta")
    private List<RightAddReceiptPage> addReceiptPageRights = null;

    @SerializedName("aAccesPageChitante")
    private List<RightReceiptPage> receiptPageRights = null;

    @SerializedName("aAccesPageIndex")
    private List<RightCountersPage> countersPageRights = null;

    @SerializedName("aAccesPagePlateste")
    private List<Right> paymentPageRights = null;

    @SerializedName("aAccesPageContact")
    private List<Right> contactPageRights = null;

    @SerializedName("aAccesPageInfo")
    private List<Right> infoPageRights = null;

    @SerializedName("aAccesPageAvizier")
    private List<Right> avizierPageRights = null;

    @SerializedName("aAccesPageFacturi")
    private List<Right> facturiPageRights = null;

    @SerializedName("aAccesPageDocumente")
    private List<Right> documentePageRights = null;

    @SerializedName("aAccesPageLog")
    private List<RightLogPage> logPageRights = null;

    @SerializedName("aAccesPageSolduri")
    private List<Right> solduriPageRights = null;

    @SerializedName("aInfoFond")
    private List<FundInfo> fundInfoList = null;

    @SerializedName("aInfoOrar")
    private List<TimetableInfo> timetableInfoList = null;

    /**
     * Kept as a long so a large value is not cut to 32 bits; it stays 0 when the key is missing.
     */
    @SerializedName("server_time")
    private long currentServerTime;

    /**
     * Stored as the server's integer and only read through isSpecialClient.
     */
    @SerializedName("special_client")
    private int specialClient;

    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("ip_country")
    private String ipCountry;

    @SerializedName("ip_state")
    private String ipState;

    @SerializedName("ip_city")
    private String ipCity;

    /**
     * Latitude and longitude arrive as strings and only become numbers in getIpLat and getIpLong.
     */
    @SerializedName("ip_lat")
    private String ipLat;

    @SerializedName("ip_long")
    private String ipLong;

    @SerializedName("id_user")
    private int idUser;

    @SerializedName("titlu_user")
    private byte titluUser;

    @SerializedName("nume_user")
    private String numeUser;

    @SerializedName("prenume_user")
    private String prenumeUser;

    @SerializedName("email")
    private String email;

    /**
     * Held as a byte here but handed out as an int by getAskReview.
     */
    @SerializedName("ask_review")
    private byte askReview;

    @SerializedName("pass_set")
    private int passSet;

    public String getResult() {
        return result;
    }

    public List<AssociationInfo> getAssociationInfoList() {
        return associationInfoList;
    }

    public List<AccountInfo> getAccountInfoList() {
        return accountInfoList;
    }

    public List<RightHomePage> getHomePageRights() {
        return homePageRights;
    }

    public List<RightAddReceiptPage> getAddReceiptPageRights() {
        return addReceiptPageRights;
    }

    public List<RightReceiptPage> getReceiptPageRights() {
        return receiptPageRights;
    }

    public List<RightCountersPage> getCountersPageRights() {
        return countersPageRights;
    }

    public List<Right> getPaymentPageRights() {
        return paymentPageRights;
    }

    public List<Right> getContactPageRights() {
        return contactPageRights;
    }

    public List<Right> getInfoPageRights() {
        return infoPageRights;
    }

    public List<Right> getAvizierPageRights() {
        return avizierPageRights;
    }

    public List<Right> getFacturiPageRights() {
        return facturiPageRights;
    }

    public List<Right> getDocumentePageRights() {
        return documentePageRights;
    }

    public List<RightLogPage> getLogPageRights() {
        return logPageRights;
    }

    public List<Right> getSolduriPageRights() {
        return solduriPageRights;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }
    public List<FundInfo> getFundInfoList() {
        return fundInfoList;
    }

    public List<TimetableInfo> getTimetableInfoList() {
        return timetableInfoList;
    }

    /**
     * Any nonzero value counts as true: 1 or 2 give true, and only 0 gives false.
     */
    public boolean isSpecialClient() {
        return specialClient != 0;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public String getIpState() {
        return ipState;
    }

    public String getIpCity() {
        return ipCity;
    }

    public int getIdUser() {
        return idUser;
    }

    public byte getTitluUser() {
        return titluUser;
    }

    public String getNumeUser() {
        return numeUser;
    }

    public String getPrenumeUser() {
        return prenumeUser;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Widens the stored byte to int without changing its value.
     */
    public int getAskReview() {
        return askReview;
    }

    public int getPassSet() {
        return passSet;
    }

    /**
     * Parses the string. When ip_lat is missing (null), empty or not a number, Double.parseDouble
     * throws and the fixed fallback below is returned instead of an error. For example, "44.43"
     * gives 44.43, while "" or null gives the fallback.
     */
    public double getIpLat() {
        try {
            return Double.parseDouble(ipLat);
        } catch (Exception e) {
            return 45.796199798583984;
        }
    }

    /**
     * Same parsing and fallback as getIpLat, with its own fixed longitude.
     */
    public double getIpLong() {
        try {
            return Double.parseDouble(ipLong);
        } catch (Exception e) {
            return 24.982799530029297;
        }
    }
    /**
     * Lets callers overwrite the parsed result string.
     */
    public void setResult(String result) {
        this.result = result;
    }
}
