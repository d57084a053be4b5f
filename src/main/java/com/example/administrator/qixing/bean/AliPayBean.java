/*
 * Only a getter exists, so the order string is passed on exactly as received.
 */
package com.example.administrator.qixing.bean;

/**
 * Pay reply for Alipay: data is the order string handed to PayTask.
 */
public class AliPayBean {

    private String data;

    public String getData() {
        return data;
    }
}
