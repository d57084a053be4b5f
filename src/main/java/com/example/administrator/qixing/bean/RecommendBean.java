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

    public static class DataBean {

        private int id;
        private String productName;
        private String imgPath;
        private String salePrice;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }
    }
}
