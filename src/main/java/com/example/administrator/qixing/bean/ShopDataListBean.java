/*
 * Lists product cards directly under data, each with two int ids, a name, an image path and a
 * price as text. HomeDataBean and RecommendBean subclass DataBean without adding fields.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsProducts. id and productId both hold the product id. Its DataBean is
 * also the product card of the header and recommend replies.
 */
public class ShopDataListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A field added here also appears in both subclasses, so one change affects three replies.
     */
    public static class DataBean {

        private int id;
        private int productId;
        private String productName;
        private String imgPath;
        private String salePrice;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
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
