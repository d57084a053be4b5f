/*
 * Describes one shipment under data: a carrier name and number as text, an is_big int, and a list
 * of time and text steps.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET admin/express/: the logistics of one order, newest step first.
 */
public class OrderExpressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_big;
        private String expressName;
        private String expressNo;
        /**
         * Newest first, so index 0 is the latest step and the last index is the earliest; null
         * when the key is absent.
         */
        private List<ListBean> list;

        public int getIs_big() {
            return is_big;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
