/*
 * Nests the member list under data.level1; only this one level is modelled, with image, nickname,
 * phone and join date held as text.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersChild: the members directly below this one.
 */
public class CustomerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not an empty list, when the reply omits level1.
         */
        private List<Level1Bean> level1;

        public List<Level1Bean> getLevel1() {
            return level1;
        }

        public static class Level1Bean {

            private String headImg;
            private String nickname;
            /**
             * Text, so leading zeros and any separators stay as sent; a missing phone is null.
             */
            private String phone;
            private String createDate;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
