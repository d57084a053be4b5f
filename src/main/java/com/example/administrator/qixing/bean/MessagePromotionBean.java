/*
 * Lists notices or promotions under data.list, each with an id, type, read flag, title, content
 * and date. The same class serves both query kinds.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersMessage?isDiscounts=: notices or promotions. read 0 means unread.
 */
public class MessagePromotionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The only field in this class that tells one message apart from another.
             */
            private int id;
            private int type;
            /**
             * An int, so a reply that omits read yields 0, the unread value.
             */
            private int read;
            private String title;
            private String content;
            private String createDate;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getRead() {
                return read;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
