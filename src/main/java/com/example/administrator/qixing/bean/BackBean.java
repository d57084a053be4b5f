/*
 * Carries one order's refund records: amount, reason and creation time, as the reply sends them.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/OrdersStatusRefund: refund records of one order. refundway 1 退货, 2 退款; status 6 进行中, 7 成功.
 */
public class BackBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        /**
         * A String, so any sum or comparison must parse it first. createDate is likewise raw text.
         */
        private String money;
        private int refundway;
        private int status;
        private String reason;
        private String createDate;

        public String getOrderId() {
            return orderId;
        }

        public String getMoney() {
            return money;
        }

        public int getRefundway() {
            return refundway;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
