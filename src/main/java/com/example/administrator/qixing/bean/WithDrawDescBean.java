/*
 * One nested DataBean holds min and pev as strings, so callers must parse both before comparing an
 * amount or working out a fee.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of POST shop/MembersCash/setting: the lowest withdrawal and the fee percent.
 */
public class WithDrawDescBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String min;
        private String pev;

        public String getMin() {
            return min;
        }

        public String getPev() {
            return pev;
        }
    }
}
