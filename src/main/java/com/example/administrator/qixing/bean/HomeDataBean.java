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

        public static class ProductsBean {

            private int productId;
            private String productName;
            private String imgPath;
            private String salePrice;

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
}
