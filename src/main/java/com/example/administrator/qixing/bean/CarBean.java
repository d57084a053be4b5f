/*
 * Serves two replies with one element class: a cart entry fills the product, sku, price and
 * quantity fields, and a shop/sku element gives id and stock. Any key a reply omits stays null for
 * text and lists and 0 for numbers. code is a plain int that reads 0 when absent.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersCart (cart entries) and of POST shop/sku (id and stock of each sku).
 */
public class CarBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int skuId;
        private int productId;
        private String productName;
        private String skuName;
        private String skuImg;
        /**
         * Price is text, so it needs parsing before arithmetic; "12.50" at quantity 3 comes to
         * 37.50.
         */
        private String salePrice;
        private int quantity;
        private int stock;
        private int productType;
        private int is_big;

        public int getId() {
            return id;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStock() {
            return stock;
        }

        /**
         * The only setter in the class, so stock is the one field that can change after parsing;
         * every other field keeps the reply's value.
         */
        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getProductType() {
            return productType;
        }

        public int getIs_big() {
            return is_big;
        }
    }
}
