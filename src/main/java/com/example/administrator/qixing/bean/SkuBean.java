/*
 * Holds one sku under data: its int id, image, name, and sale and vip prices as text.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of POST shop/AttrToSku: the sku of the chosen specs.
 */
public class SkuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String skuImg;
        private String skuName;
        /**
         * Prices are text, so "9.90" keeps its digits until parsed; a missing price is null, and a
         * missing id reads as 0.
         */
        private String salePrice;
        private String vipPrice;

        public int getId() {
            return id;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }
}
