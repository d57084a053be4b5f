/*
 * Wraps one level of regions as id and name pairs under data.list. A reply without the list leaves
 * getList() null rather than empty, and a missing areaId reads as 0.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET base/address: the regions of one level.
 */
public class ChoiseBean {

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

            private int areaId;
            private String areaName;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
