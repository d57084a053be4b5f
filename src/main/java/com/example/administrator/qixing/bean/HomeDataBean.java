/*
 * Lists categories under data, each with products only. ProductsBean adds nothing to
 * ShopDataListBean.DataBean, so these products have its fields and work with its handling code.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsCategories?businussCode=HEADER: categories with their products.
 */
public class HomeDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean extends ShopDataListBean.DataBean {
        }
    }
}
