/*
 * Lists system messages under data.list, each with an int type, a title, content and a creation
 * date as text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersMessage: system messages. type 4 and 5 lead to orders.
 */
public class MessageBean {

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
             * A plain int with no range check; a missing key reads as 0, which is neither 4 nor 5,
             * so that message does not lead to orders.
             */
            private int type;
            private String title;
            private String content;
            private String createDate;

            public int getType() {
                return type;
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
