/*
 * Lists name and value text pairs under data. Finding one entry takes a scan by name, and nothing
 * here keeps names unique. code reads 0 if absent.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/config: named texts such as 客服电话, 帮助, 用户协议.
 */
public class ShopContentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
