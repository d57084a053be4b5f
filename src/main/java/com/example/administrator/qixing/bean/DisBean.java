/*
 * Holds one discount as text, so "0.85" keeps its exact digits until parsed; a missing value is
 * null.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of GET shop/settingorder: the agent discount, e.g. "0.85".
 */
public class DisBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String discount;

        public String getDiscount() {
            return discount;
        }
    }
}
