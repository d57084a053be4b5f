/*
 * Models the member reply as nested objects: code and msg sit on the outer object and the member's
 * fields on DataBean. Nothing in either class assigns a field, so values arrive only from outside
 * through reflection, and an object built directly keeps 0 for ints and null for strings.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of GET shop/Members: the logged-in member. agentId 0 means no agent.
 */
public class UserInfoBean {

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

    /**
     * Amounts and counts such as balance, points, gift and interest are strings, so callers parse
     * them before any arithmetic.
     */
    public static class DataBean {

        private String phone;
        private String nickname;
        private String headImg;
        private int level;
        private int agentId;
        private String agentName;
        private String balance;
        private String points;
        private String gift;
        private String interest;
        private String standby;
        private String stock_right;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getLevel() {
            return level;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getBalance() {
            return balance;
        }

        public String getPoints() {
            return points;
        }

        public String getGift() {
            return gift;
        }

        public String getInterest() {
            return interest;
        }

        public String getStandby() {
            return standby;
        }

        public String getStock_right() {
            return stock_right;
        }
    }
}
