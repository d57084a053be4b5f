/*
 * Describes one product under data: its names, image, two prices as text, int flags, the favourite
 * state, and three lists for skus, banner images and content images. Fields are set only by
 * reflection. Any key the reply omits leaves a number at 0, a flag at false and a text or list at
 * null.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/goodsproducts/{id}. hasSKU 0 means the single sku skus[0].
 */
public class GoodsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String productName;
        private String shortDescription;
        private String imgPath;
        private String salePrice;
        private String vipPrice;
        private int productType;
        private int is_big;
        /**
         * A missing hasSKU reads as 0, the single-sku case; skus.get(0) then needs skus to be
         * non-null and non-empty, or it throws.
         */
        private int hasSKU;
        private int freeShipping;
        /**
         * farvirate and farvirateId are separate keys, and nothing here keeps them consistent with
         * each other.
         */
        private boolean farvirate;
        private int farvirateId;
        private List<SkusBean> skus;
        private List<BannersBean> banners;
        private List<ContentBean> content;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getProductType() {
            return productType;
        }

        public int getIs_big() {
            return is_big;
        }

        public int getHasSKU() {
            return hasSKU;
        }

        public int getFreeShipping() {
            return freeShipping;
        }

        public boolean isFarvirate() {
            return farvirate;
        }

        public int getFarvirateId() {
            return farvirateId;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A sku here carries only id and stock; this reply has no price of its own for it, only
         * the product-level salePrice and vipPrice.
         */
        public static class SkusBean {

            private int id;
            private int stock;

            public int getId() {
                return id;
            }

            public int getStock() {
                return stock;
            }
        }

        /**
         * BannersBean and ContentBean are the same single-path shape kept as two classes.
         */
        public static class BannersBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class ContentBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
