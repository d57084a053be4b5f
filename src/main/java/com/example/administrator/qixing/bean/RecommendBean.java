/*
 * Lists recommended products directly under data; its DataBean adds nothing to
 * ShopDataListBean.DataBean.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsProductsRefer: recommended products.
 */
public class RecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopDataListBean.DataBean {
    }
}
