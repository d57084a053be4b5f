/*
 * Lists favourites directly under data, each with two ints, id and productId, plus a title, an
 * image path and a price as text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersFarvirate: the member's favourites.
 */
public class MyCollectionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id and productId are distinct numbers; swapping them still compiles, since both are int.
         */
        private int id;
        private int productId;
        private String title;
        private String imgPath;
        private String salePrice;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getSalePrice() {
            return salePrice;
        }
    }
}
