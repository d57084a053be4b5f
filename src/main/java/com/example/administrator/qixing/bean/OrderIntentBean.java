/*
 * Holds one order line that is built only through the constructor and, with no setter, never
 * changed after it. It is Serializable without a serialVersionUID, so the runtime derives one from
 * its fields.
 */
package com.example.administrator.qixing.bean;

import java.io.Serializable;

/**
 * One line of an order being placed. id is the sku id, orderId the product id or, from the cart, the cart entry id.
 */
public class OrderIntentBean implements Serializable {

    private int id;
    private String imageUrl;
    private String skuName;
    private String title;
    /**
     * money and number are text, so "12.50" and "2" need parsing before they give a line total of
     * 25.00.
     */
    private String money;
    private String number;
    private int orderId;
    private int productType;
    private int is_big;

    /**
     * Arguments are positional, and id, orderId, productType and is_big are all ints, so passing
     * them in the wrong order compiles without error.
     */
    public OrderIntentBean(int id, String imageUrl, String skuName, String title, String money, String number, int orderId, int productType, int is_big) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.skuName = skuName;
        this.title = title;
        this.money = money;
        this.number = number;
        this.orderId = orderId;
        this.productType = productType;
        this.is_big = is_big;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getProductType() {
        return productType;
    }

    public int getIs_big() {
        return is_big;
    }
}
