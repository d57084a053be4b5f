/*
 * Holds one payment option: its display name, an index kept as a String, and whether it is
 * currently chosen. The constructor sets all three, and each has a plain getter and setter.
 */
package com.example.administrator.qixing.bean;

public class PayWayBean {

    private String payName;
    private String index;
    private boolean isSelect;

    public PayWayBean(String payName, String index, boolean isSelect) {
        this.payName = payName;
        this.index = index;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
