/*
 * Gson-mapped record pairing an amount with a column id, name, type and description, with a
 * natural ordering that puts the largest amount first when a list of them is sorted.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class HomeApartmentStat implements Comparable<HomeApartmentStat> {
    @SerializedName("suma")
    private int amount;
    @SerializedName("id_coloana")
    private int columnId;
    @SerializedName("descriere")
    private String description;
    @SerializedName("coloana")
    private String columnName;
    @SerializedName("tip_coloana")
    private int columnType;

    public int getAmount() {
        return amount;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getColumnType() {
        return columnType;
    }

    public String getDescription() {
        return description;
    }

    public String getColumnName() {
        return columnName;
    }

    // Orders by amount, largest first
    @Override
    public int compareTo(HomeApartmentStat homeApartmentStat) {
        // For example, if this amount is 50 and the other is 30, the other is smaller, so -1 is
        // returned and this one sorts first; equal amounts give 0.
        return homeApartmentStat.getAmount() < amount ? -1 : homeApartmentStat.getAmount() == amount ? 0 : 1;
    }
}
