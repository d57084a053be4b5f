/*
 * Carries code, msg and the user's data; userId and tradePasswordSet are ints that read 0 when
 * absent, and referUserId is text.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of login and of POST shop/bindrefer. referUserId "0" means no referrer.
 */
public class LoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        /**
         * A missing referUserId is null, not "0", so a check against "0" alone tells those two
         * cases apart.
         */
        private String referUserId;
        private int tradePasswordSet;

        public int getUserId() {
            return userId;
        }

        public String getReferUserId() {
            return referUserId;
        }

        public int getTradePasswordSet() {
            return tradePasswordSet;
        }
    }
}
