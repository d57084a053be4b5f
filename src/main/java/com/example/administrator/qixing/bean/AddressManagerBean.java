/*
 * Holds the member's address list as the reply delivers it. Each entry keeps the receiver, phone
 * and zip code, plus province, city and area both as display names and as numeric ids. Only
 * getters exist, so the code shown here can read these values but never change them.
 */
package com.example.administrator.qixing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET shop/MembersAddress: the member's delivery addresses.
 */
public class AddressManagerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole address can be put into an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * An int flag, not a boolean; nothing shown here fixes which values mean default.
         */
        private int isDefault;
        private String receiverName;
        private String receiverPhone;
        private String zipCode;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private String addrDetail;
        /**
         * Each id sits beside its matching name field, so both the name and the id of every region
         * level travel together.
         */
        private int addrProvinceId;
        private int addrCityId;
        private int addrAreaId;

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public int getAddrProvinceId() {
            return addrProvinceId;
        }

        public int getAddrCityId() {
            return addrCityId;
        }

        public int getAddrAreaId() {
            return addrAreaId;
        }
    }
}
