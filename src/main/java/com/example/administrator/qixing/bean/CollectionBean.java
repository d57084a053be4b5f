/*
 * Carries only the new favourite's id, held as text, unlike the int ids in the other replies.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of POST shop/MembersFarvirate: id of the new favourite.
 */
public class CollectionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
