/*
 * Groups the HomeApartmentStat entries that share one statistics column. An item is created from
 * its first stat; each further stat passed to add raises the total and joins the payment list.
 * compareTo orders items by amount, largest first, so sorting a list of them puts the biggest
 * column at the top.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;

import java.util.ArrayList;
import java.util.List;

public class ColumnItemList implements Comparable<ColumnItemList> {
    private int type;

    private String name;

    private int amount;

    /**
     * Every stat merged into this column, including the one it was created from.
     */
    private final List<HomeApartmentStat> payments = new ArrayList<>();

    private ColumnItemList(int type, String name, int amount) {
        this.type = type;
        this.name = name;
        this.amount = amount;
    }

    public static ColumnItemList fromHomeApartmentStat(HomeApartmentStat stat) {
        ColumnItemList item = new ColumnItemList(stat.getColumnType(), stat.getColumnName(),
                stat.getAmount());
        item.payments.add(stat);
        return item;
    }

    public int getColumnType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getColumnName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmmount(int ammount) {
        this.amount = ammount;
    }

    /**
     * Adds the stat's amount to the running total; its column type is not checked against this
     * item's.
     */
    public void add(HomeApartmentStat stat) {
        amount += stat.getAmount();
        payments.add(stat);
    }

    public List<HomeApartmentStat> getPayments() {
        return payments;
    }

    @Override
    public int compareTo(ColumnItemList o) {
        // Descending order: if this item has 50 and the other has 20, it returns -1, so 50 sorts
        // first.
        if (o.getAmount() < amount)
            return -1;
        else if (o.getAmount() == amount)
            return 0;
        else
            return 1;
    }
}
