/*
 * Gson target for the home screen data. It holds a result, the month, a due date and an index
 * submission window as raw strings, several right and payment flags sent as integers, and the
 * per-apartment ApartmentInfoHome list. Each flag is turned into a boolean by its own method, and
 * getApartmentInfoListBasic reduces the apartment list to plain ApartmentInfo objects.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoHome;

import java.util.ArrayList;
import java.util.List;

public class HomeApartmentInfoResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("luna")
    private String month;

    @SerializedName("data_scadenta")
    private String dueDate;

    /**
     * The start and end of the index window are kept as the server's strings; no date parsing
     * happens here.
     */
    @SerializedName("indecsi_start")
    private String indexIntervalSendDateStart;

    @SerializedName("indecsi_end")
    private String indexIntervalSendDateEnd;

    /**
     * These integer flags stay 0, and so read as false, when their keys are missing.
     */
    @SerializedName("can_edit_index")
    private int canEditIndex;

    @SerializedName("right_telefon")
    private int rightPhone;

    @SerializedName("right_email")
    private int rightEmail;

    @SerializedName("right_global_edit_users")
    private int rightGlobalEditUsers;

    @SerializedName("plata_pago")
    private int plataPago;

    @SerializedName("plata_selfpay")
    private int plataSelfPay;

    @SerializedName("plata_paypoint")
    private int plataPayPoint;

    @SerializedName("plata_undoi")
    private int plataUnDoi;

    @SerializedName("plata_qiwi")
    private int plataQiwi;

    @SerializedName("aInfoAp")
    private List<ApartmentInfoHome> apartmentInfoList = null;

    public String getResult() {
        return result;
    }

    public String getMonth() {
        return month;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getIndexIntervalSendDateStart() {
        return indexIntervalSendDateStart;
    }

    public String getIndexIntervalSendDateEnd() {
        return indexIntervalSendDateEnd;
    }

    /**
     * Only exactly 1 gives true, while 0, 2 or -1 all give false. Every flag method below follows
     * the same rule.
     */
    public boolean canEditIndex() {
        return canEditIndex == 1 ? true : false;
    }

    public boolean hasPhoneRight() {
        return rightPhone == 1 ? true : false;
    }

    public boolean hasEmailRight() {
        return rightEmail == 1 ? true : false;
    }

    public boolean hasGlobalEditUsersRight() {
        return rightGlobalEditUsers == 1 ? true : false;
    }

    public boolean canPayPago() {
        return plataPago == 1 ? true : false;
    }

    public boolean canPaySelfPay() {
        return plataSelfPay == 1 ? true : false;
    }

    public boolean canPayPayPoint() {
        return plataPayPoint == 1 ? true : false;
    }

    public boolean canPayUnDoi() {
        return plataUnDoi == 1 ? true : false;
    }

    public boolean canPayQiwi() {
        return plataQiwi == 1 ? true : false;
    }

    public List<ApartmentInfoHome> getApartmentInfoList() {
        return apartmentInfoList;
    }

    /**
     * Builds a new list on each call, copying id, prefix, label, apartment and name of every entry
     * into a fresh ApartmentInfo, so later changes to the result leave this response alone. The
     * ApartmentInfoHome entries are read through the ApartmentInfo type.
     */
    public List<ApartmentInfo> getApartmentInfoListBasic() {
        List<ApartmentInfo> apartmentInfoListBasic = new ArrayList<>();

        for (ApartmentInfo apartmentInfo: apartmentInfoList) {
            apartmentInfoListBasic.add(new ApartmentInfo(apartmentInfo.getId(), apartmentInfo.getPrefix(), apartmentInfo.getLabel(), apartmentInfo.getApartment(), apartmentInfo.getName()));
        }

        return apartmentInfoListBasic;
    }

}
