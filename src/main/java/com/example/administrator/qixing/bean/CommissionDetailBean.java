/*
 * Lists account records under data.list, each with a remark, an amount and a time, all held as
 * text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/membersAccount: account records. A negative amount starts with "-".
 */
public class CommissionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String remark;
            /**
             * The sign lives in the text, so "-12.50" parses to -12.5 and "8.00" to 8.0; a missing
             * amount is null, not zero.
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
}
