/*
 * Carries the data for one chart slice: a color, a total sum, its percentage, a label and a column
 * type. Every field except totalSum has a setter, so totalSum is fixed once the element is
 * constructed.
 */
package com.evdazo.ebloc.ro.models;

public class HomeChartElement {

    private int color;

    private float totalSum;

    /**
     * Stored as given; nothing checks it against totalSum or limits it to 0 to 100.
     */
    private float percentage;

    private String labelText;

    private int columnType;

    public HomeChartElement(int color, float totalSum, float percentage, String labelText, int columnType) {
        this.color = color;
        this.totalSum = totalSum;
        this.percentage = percentage;
        this.labelText = labelText;
        this.columnType = columnType;
    }

    public int getColor() {
        return color;
    }

    public float getTotalSum() {
        return totalSum;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getLabelText() {
        return labelText;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }
}
