/*
 * Gson model of an association's details: name, fiscal code, address, officer names and titles,
 * and server warning and error messages. It also holds permission state: a global-user flag, a
 * list of RightApLocal entries and several boolean rights, which other code sets through the
 * setters and clears with resetRights. getCUI and getOrasJudet build display strings from the raw
 * fields, and getFirstLocalIdAp and isIdApLocal query the RightApLocal list. A copy constructor
 * duplicates an instance, but the RightApLocal list is shared with the source rather than copied.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.right.RightApLocal;

import java.util.ArrayList;
import java.util.List;

public class AssociationInfo
{
    @SerializedName("id")
    private int id;

    @SerializedName("nume")
    private String name;

    @SerializedName("nume_alias")
    private String nameAlias;

    @SerializedName("titlu")
    private String title;

    @SerializedName("cui")
    private String fiscalCode;

    @SerializedName("cui_ro")
    private int fiscalCodeVat;

    @SerializedName("adr_strada")
    private String addressStreet;

    @SerializedName("adr_nr")
    private String addressNumber;

    @SerializedName("adr_bloc")
    private String addressBloc;

    @SerializedName("adr_scara")
    private String addressEntrance;

    @SerializedName("adr_ap")
    private String addressApartment;

    @SerializedName("adr_etaj")
    private String addressFloor;

    @SerializedName("adr_oras")
    private String addressCity;

    @SerializedName("adr_sector")
    private int addressSector;

    @SerializedName("adr_judet")
    private String addressCounty;

    @SerializedName("adr_cod_postal")
    private String addressPostalCode;

    @SerializedName("adr_telefon")
    private String addressPhoneNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("titlu_administrator")
    private String administratorTitle;

    @SerializedName("administrator")
    private String administratorName;

    @SerializedName("titlu_presedinte")
    private String presidentTitle;

    @SerializedName("presedinte")
    private String presidentName;

    @SerializedName("titlu_cenzor")
    private String censorTitle;

    @SerializedName("cenzor")
    private String censorName;

    @SerializedName("titlu_contabil")
    private String accountantTitle;

    @SerializedName("contabil")
    private String accountantName;

    @SerializedName("locul_incasarilor")
    private String locationOfPayment;

    /**
     * Kept as the raw int from the JSON; no method in this class interprets it.
     */
    @SerializedName("ap_unic")
    private int apUnic;

    private boolean isUserGlobal;

    private List<RightApLocal> apartamentLocalList;

    private boolean hasAddReceiptRight;

    private boolean hasAddReceiptEditDateAndNumberRight;

    private boolean hasReceiptDeleteRight;

    private boolean hasCountersEditAnyTime;

    private boolean hasCountersEditAnyApartment;

    private boolean hasViewPhoneRight;

    /**
     * The only field that gets a value from its initializer rather than from a constructor. Each
     * new instance, including one made by the copy constructor, therefore starts with its own
     * empty list.
     */
    private List<Integer> logFilters = new ArrayList<>();

    /**
     * msgWarning and msgError get no value in either constructor path except by copy, so a new
     * instance holds null for both until the JSON or a copy fills them.
     */
    @SerializedName("msg_warning")
    private String msgWarning;

    @SerializedName("msg_error")
    private String msgError;

    /**
     * Gson uses this constructor, so these values remain for any key the JSON omits: numbers 0,
     * strings empty, rights false and an empty local list. msgWarning and msgError are not set
     * here and stay null.
     */
    public AssociationInfo()
    {
        id = 0;
        name = "";
        nameAlias = "";
        title = "";
        fiscalCode = "";
        fiscalCodeVat = 0;
        addressStreet = "";
        addressNumber = "";
        addressBloc = "";
        addressEntrance = "";
        addressApartment = "";
        addressFloor = "";
        addressCity = "";
        addressSector = 0;
        addressCounty = "";
        addressPostalCode = "";
        addressPhoneNumber = "";
        email = "";
        administratorTitle = "";
        administratorName = "";
        presidentTitle = "";
        presidentName = "";
        censorTitle = "";
        censorName = "";
        accountantTitle = "";
        accountantName = "";
        locationOfPayment = "";
        apUnic = 0;
        isUserGlobal = false;
        apartamentLocalList = new ArrayList<>();
        hasAddReceiptRight = false;
        hasAddReceiptEditDateAndNumberRight = false;
        hasReceiptDeleteRight = false;
        hasCountersEditAnyTime = false;
        hasCountersEditAnyApartment = false;
        hasViewPhoneRight = false;
    }

    /**
     * Copies each field through its getter, so a null info throws NullPointerException. Strings
     * are immutable, so sharing them is harmless. apartamentLocalList is the same list object as
     * the source's, so adding to one shows in the other. logFilters is not copied, and the copy
     * starts with the empty list from the field initializer.
     */
    public AssociationInfo(AssociationInfo info)
    {
        id = info.getId();
        name = info.getName();
        nameAlias = info.getAlias();
        title = info.getTitle();
        fiscalCode = info.getFiscalCode();
        fiscalCodeVat = info.getFiscalCodeVat();
        addressStreet = info.getAddressStreet();
        addressNumber = info.getAddressNumber();
        addressBloc = info.getAddressBloc();
        addressEntrance = info.getAddressEntrance();
        addressApartment = info.getAddressApartment();
        addressFloor = info.getAddressFloor();
        addressCity = info.getAddressCity();
        addressSector = info.getAddressSector();
        addressCounty = info.getAddressCounty();
        addressPostalCode = info.getAddressPostalCode();
        addressPhoneNumber = info.getAddressPhoneNumber();
        email = info.getEmail();
        administratorTitle = info.getAdministratorTitle();
        administratorName = info.getAdministratorName();
        presidentTitle = info.getPresidentTitle();
        presidentName = info.getPresidentName();
        censorTitle = info.getCensorTitle();
        censorName = info.getCensorName();
        accountantTitle = info.getAccountantTitle();
        accountantName = info.getAccountantName();
        locationOfPayment = info.getLocationOfPayment();
        apUnic = info.getApUnic();
        isUserGlobal = info.isUserGlobal();
        apartamentLocalList = info.getApartamentLocalList();
        hasAddReceiptRight = info.hasAddReceiptRight();
        hasAddReceiptEditDateAndNumberRight = info.hasAddReceiptEditDateAndNumberRight();
        hasReceiptDeleteRight = info.hasReceiptDeleteRight();
        hasCountersEditAnyTime = info.hasCountersEditAnyTime();
        hasCountersEditAnyApartment = info.hasCountersEditAnyApartment();
        hasViewPhoneRight = info.hasViewPhoneRight();
        msgWarning = info.getMsgWarning();
        msgError = info.getMsgError();
    }

    /**
     * Clears every rights field back to its constructor default. The local list is replaced with a
     * new empty list rather than cleared in place, so a copy still sharing the old list keeps its
     * entries. logFilters and the association data are left untouched.
     */
    public void resetRights()
    {
        isUserGlobal = false;
        apartamentLocalList = new ArrayList<>();
        hasAddReceiptRight = false;
        hasAddReceiptEditDateAndNumberRight = false;
        hasReceiptDeleteRight = false;
        hasCountersEditAnyTime = false;
        hasCountersEditAnyApartment = false;
        hasViewPhoneRight = false;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getAlias()
    {
        return nameAlias;
    }

    public String getTitle()
    {
        return title;
    }

    public String getFiscalCode()
    {
        return fiscalCode;
    }

    public int getFiscalCodeVat()
    {
        return fiscalCodeVat;
    }

    public String getAddressStreet()
    {
        return addressStreet;
    }

    public String getAddressNumber()
    {
        return addressNumber;
    }

    public String getAddressBloc()
    {
        return addressBloc;
    }

    public String getAddressEntrance()
    {
        return addressEntrance;
    }

    public String getAddressApartment()
    {
        return addressApartment;
    }

    public String getAddressFloor()
    {
        return addressFloor;
    }

    public String getAddressPhoneNumber()
    {
        return addressPhoneNumber;
    }

    public String getAddressCity()
    {
        return addressCity;
    }

    public int getAddressSector()
    {
        return addressSector;
    }

    public String getAddressCounty()
    {
        return addressCounty;
    }

    public String getAddressPostalCode()
    {
        return addressPostalCode;
    }

    public String getEmail()
    {
        return email;
    }

    public String getAdministratorTitle()
    {
        return administratorTitle;
    }

    public String getAdministratorName()
    {
        return administratorName;
    }

    public String getPresidentTitle()
    {
        return presidentTitle;
    }

    public String getPresidentName()
    {
        return presidentName;
    }

    public String getCensorTitle()
    {
        return censorTitle;
    }

    public String getCensorName()
    {
        return censorName;
    }

    public String getAccountantTitle()
    {
        return accountantTitle;
    }

    public String getAccountantName()
    {
        return accountantName;
    }

    public String getLocationOfPayment()
    {
        return locationOfPayment;
    }

    public int getApUnic()
    {
        return apUnic;
    }

    public String getMsgWarning()
    {
        return msgWarning;
    }

    public String getMsgError()
    {
        return msgError;
    }

    /**
     * Adds the "RO " prefix only when fiscalCodeVat is exactly 1 and fiscalCode is non-empty. For
     * example, "123" with VAT flag 1 gives "RO 123", with flag 0 gives "123", and an empty code
     * gives "" whatever the flag.
     */
    public String getCUI()
    {
        String cui = fiscalCode;

        if ((fiscalCodeVat == 1) && (fiscalCode.length() != 0))
        {
            cui = "RO " + fiscalCode;
        }

        return cui;
    }

    /**
     * A non-zero sector selects the first format. For example, sector 3, divider ", " and city
     * "City" give "Sect. 3, City". With sector 0, the result is city, divider, then "Jud. " and
     * the county, so county "County" gives "City, Jud. County".
     */
    public String getOrasJudet(String divider)
    {
        return (addressSector != 0) ? String.format("Sect. %d%s%s", addressSector, divider, addressCity) : String.format("%s%sJud. %s", addressCity, divider, addressCounty);
    }

    public boolean isUserGlobal()
    {
        return isUserGlobal;
    }

    public boolean hasAddReceiptRight()
    {
        return hasAddReceiptRight;
    }

    public boolean hasAddReceiptEditDateAndNumberRight()
    {
        return hasAddReceiptEditDateAndNumberRight;
    }

    public boolean hasReceiptDeleteRight()
    {
        return hasReceiptDeleteRight;
    }

    public boolean hasCountersEditAnyTime()
    {
        return hasCountersEditAnyTime;
    }

    public boolean hasCountersEditAnyApartment()
    {
        return hasCountersEditAnyApartment;
    }

    /**
     * Only the value 1 counts; any other value, such as 2, gives false.
     */
    public boolean hasFiscalCodeVat()
    {
        return (fiscalCodeVat == 1);
    }

    public boolean hasViewPhoneRight()
    {
        return hasViewPhoneRight;
    }

    public void setUserGlobal(boolean userGlobal)
    {
        isUserGlobal = userGlobal;
    }

    public void setHasAddReceiptRight(boolean hasAddReceiptRight)
    {
        this.hasAddReceiptRight = hasAddReceiptRight;
    }

    public void setHasAddReceiptEditDateAndNumberRight(boolean hasAddReceiptEditDateAndNumberRight)
    {
        this.hasAddReceiptEditDateAndNumberRight = hasAddReceiptEditDateAndNumberRight;
    }

    public void setHasReceiptDeleteRight(boolean hasReceiptDeleteRight)
    {
        this.hasReceiptDeleteRight = hasReceiptDeleteRight;
    }

    public void setHasCountersEditAnyTime(boolean hasCountersEditAnyTime)
    {
        this.hasCountersEditAnyTime = hasCountersEditAnyTime;
    }

    public void setHasCountersEditAnyApartment(boolean hasCountersEditAnyApartment)
    {
        this.hasCountersEditAnyApartment = hasCountersEditAnyApartment;
    }

    public void setHasViewPhoneRight(boolean hasViewPhoneRight)
    {
        this.hasViewPhoneRight = hasViewPhoneRight;
    }

    public List<Integer> getLogFilters()
    {
        return logFilters;
    }

    /**
     * Stores the given list reference itself, so later changes to it show through getLogFilters.
     */
    public void setLogFilters(
        List<Integer> logFilters)
    {
        this.logFilters = logFilters;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<RightApLocal> getApartamentLocalList()
    {
        return apartamentLocalList;
    }

    /**
     * Replaces the list reference; getFirstLocalIdAp and isIdApLocal both read whatever list is
     * set here.
     */
    public void setApartamentLocalList(List<RightApLocal> apartamentLocalList)
    {
        this.apartamentLocalList = apartamentLocalList;
    }

    /**
     * Returns 0 for an empty list; otherwise returns the id of the first entry in list order, so
     * the result depends on the order in which the entries were set.
     */
    public int getFirstLocalIdAp()
    {
        if (apartamentLocalList.size() == 0)
        {
            return 0;
        }

        return apartamentLocalList.get(0).getIdAp();
    }

    /**
     * A linear scan that stops at the first entry whose getIdAp equals idAp. It returns false for
     * an empty list, and duplicate ids do not change the result.
     */
    public boolean isIdApLocal(int idAp)
    {
        for (int i = 0; i < apartamentLocalList.size(); ++i)
        {
            if (apartamentLocalList.get(i).getIdAp() == idAp)
            {
                return true;
            }
        }

        return false;
    }
}
