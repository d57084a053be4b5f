/*
 * data is the bare order id string, with no nested DataBean.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of POST shop/orders: the new order's orderId.
 */
public class GenerateOrdersBean {

    private String data;

    public String getData() {
        return data;
    }
}
