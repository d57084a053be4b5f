/*
 * Returns the complaints as a flat list under data, each with a title, content, the shop's reply
 * and a creation date, all as text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/Complain: the member's complaints with the shop's reply.
 */
public class ComplaintRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * Null when the key is absent, so display code must check it before use.
         */
        private String reply;
        private String createDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
