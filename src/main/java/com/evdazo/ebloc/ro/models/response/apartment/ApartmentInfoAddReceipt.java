/*
 * Apartment record extended with an integer total, an association id and name, block, address and
 * entrance labels, a company flag with company identity fields, and bank details. It inherits id,
 * prefix, label, apartment and name from ApartmentInfo. Its one constructor first runs
 * ApartmentInfo's no-argument constructor, stores the given name, and then blanks every field of
 * its own except associationName. After that, values come either from the setters or from Gson
 * through the mapped keys.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;

public class ApartmentInfoAddReceipt extends ApartmentInfo {

    @SerializedName("total_plata")
    private int totalPay;
    @SerializedName("id_asoc")
    private int associationId;
    private String associationName;
    @SerializedName("eticheta_long_lower_articol")
    private String labelLongLowerArticol;
    @SerializedName("bloc")
    private String block;
    @SerializedName("bloc_adresa")
    private String addressBlock;
    @SerializedName("label_scara_short")
    private String labelEntranceShort;
    @SerializedName("scara")
    private String entrance;
    @SerializedName("flag_firma")
    private int companyFlag;
    @SerializedName("firma")
    private String company;
    @SerializedName("cui")
    private String fiscalCode;
    @SerializedName("reg_com")
    private String registryOfCommerce;
    @SerializedName("adresa")
    private String address;
    @SerializedName("judet")
    private String judet;
    @SerializedName("country")
    private String country;
    @SerializedName("iban")
    private String bankAccount;
    @SerializedName("banca")
    private String bankName;

    /**
     * The class has no no-argument constructor, so Gson cannot call this constructor when it
     * builds the object from JSON, and these empty defaults then do not apply. They apply to
     * instances made in code: new ApartmentInfoAddReceipt(name) has id 0, totalPay 0, an empty
     * label and a null associationName.
     */
    public ApartmentInfoAddReceipt(String name) {
        // The implicit super() call has already set name to an empty string, so this assignment
        // replaces that value.
        this.name = name;
        totalPay = 0;
        associationId = 0;
        labelLongLowerArticol = "";
        block = "";
        addressBlock = "";
        labelEntranceShort = "";
        entrance = "";
        companyFlag = 0;
        company = "";
        fiscalCode = "";
        registryOfCommerce = "";
        address = "";
        judet = "";
        country = "";
        bankAccount = "";
        bankName = "";
    }

    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public int getIdAssociation() {
        return associationId;
    }

    public void setAssociationName(String name){
        associationName = name;
    }

    public String getAssociationName(){
        return associationName;
    }

    public String getlabelLongLowerArticol() {
        return labelLongLowerArticol;
    }

    public String getBlock() {
        return block;
    }

    public String getAddressBlock() {
        return addressBlock;
    }

    public String getLabelEntranceShort() {
        return labelEntranceShort;
    }

    public String getEntrance() {
        return entrance;
    }

    /**
     * Only a companyFlag of exactly 1 gives true. A flag of 0, 2 or a negative value all give
     * false.
     */
    public boolean isApartmentCompany() {
        return companyFlag == 1;
    }

    public String getCompany() {
        return company;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public String getRegistryOfCommerce() {
        return registryOfCommerce;
    }

    public String getAddress() {
        return address;
    }

    public String getJudet() {
        return judet;
    }

    /**
     * No setter assigns country. It holds the constructor's empty string or whatever
     * deserialization wrote.
     */
    public String getCountry() {
        return country;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * The setters from here down store values as given, with no null or range checks. Passing null
     * replaces the empty-string default.
     */
    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setAddressBlock(String addressBlock) {
        this.addressBlock = addressBlock;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setCompanyFlag(int companyFlag) {
        this.companyFlag = companyFlag;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public void setRegistryOfCommerce(String registryOfCommerce) {
        this.registryOfCommerce = registryOfCommerce;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setJudet(String judet) {
        this.judet = judet;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
