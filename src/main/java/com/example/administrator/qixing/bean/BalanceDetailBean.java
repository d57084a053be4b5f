/*
 * Wraps the member's account records, each holding a remark, an amount and a time kept as received
 * text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersAccount: account records. A negative amount starts with "-".
 */
public class BalanceDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String remark;
        /**
         * Kept as text, so the sign can be read from its first character without parsing.
         */
        private String amount;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
