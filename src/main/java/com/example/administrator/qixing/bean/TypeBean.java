/*
 * Lists categories under data, each with a name, a group image and its products.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsCategories: categories with their products.
 */
public class TypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cateName;
        private String groupImg;
        /**
         * Null when a category's products key is absent.
         */
        private List<ProductsBean> products;

        public String getCateName() {
            return cateName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * Has only productId, name and image path, and does not extend ShopDataListBean.DataBean,
         * so it carries no price and cannot go where a product card is expected.
         */
        public static class ProductsBean {

            private int productId;
            private String productName;
            private String imgPath;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImgPath() {
                return imgPath;
            }
        }
    }
}
