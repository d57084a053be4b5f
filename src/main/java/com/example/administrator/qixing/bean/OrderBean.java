/*
 * Lists orders directly under data. Each order carries a status, amounts and the receiver's
 * address as text, and its lines in items. DataBean and ItemsBean are Serializable but OrderBean
 * is not, so an order can be serialized with its lines but the whole reply cannot.
 */
package com.example.administrator.qixing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET shop/orders. status 0/1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 已取消, 6 售后中, 8 已完成.
 */
public class OrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
     * removing a field changes it, and older serialized orders then fail to load.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        /**
         * A missing status reads as 0, which the codes above treat as unpaid.
         */
        private int status;
        private int is_big;
        /**
         * Order amounts are text such as "30.00", so summing originTotal and shippingPrice means
         * parsing each one first.
         */
        private String originTotal;
        private String shippingPrice;
        private String payment;
        private String point2Money;
        private String createDate;
        private String receiverName;
        private String receiverPhone;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;
        /**
         * The order serializes only if this list's implementation is serializable; a null list
         * serializes as null.
         */
        private List<ItemsBean> items;

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_big() {
            return is_big;
        }

        public String getOriginTotal() {
            return originTotal;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getPayment() {
            return payment;
        }

        public String getPoint2Money() {
            return point2Money;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private int id;
            private int productId;
            private String productName;
            private String skuName;
            private String imgPath;
            /**
             * Unlike the order amounts, a line price is a double, so decimal prices are binary
             * approximations; 0.1 × 3 evaluates to 0.30000000000000004.
             */
            private double salePrice;
            private int quantity;
            /**
             * An int flag that reads 0 when the key is absent.
             */
            private int isRated;

            public int getId() {
                return id;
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

            public String getImgPath() {
                return imgPath;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getIsRated() {
                return isRated;
            }
        }
    }
}
