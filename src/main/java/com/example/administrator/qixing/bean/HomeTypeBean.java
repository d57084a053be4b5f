/*
 * Lists top categories under data as id and name pairs; a missing id reads as 0, and a missing
 * list leaves getData() null.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsCategories?pid=0: the top categories.
 */
public class HomeTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String cateName;

        public int getId() {
            return id;
        }

        public String getCateName() {
            return cateName;
        }
    }
}
