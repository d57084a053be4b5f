/*
 * Lists the member's cards directly under data. Each has an int id, a bank name, card number,
 * logo, holder and type as text, and an isDefault int.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/MembersBanks. cardType DC 储蓄卡, CC 信用卡.
 */
public class UserBankBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String bankName;
        /**
         * Text, so all digits and any leading zeros are kept, and a 16-digit number, which would
         * overflow an int, is held exactly.
         */
        private String bankCard;
        private String bankLogo;
        private String cardholder;
        private String cardType;
        /**
         * A missing key reads as 0.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getCardType() {
            return cardType;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
