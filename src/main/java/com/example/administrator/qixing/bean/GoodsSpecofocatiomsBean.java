/*
 * Lists product attributes under data, each with an id, a name, an isSku flag, and its values as
 * id and text pairs.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsProductsAttributes. isSku 1 marks a choosable spec, else a plain parameter.
 */
public class GoodsSpecofocatiomsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int attributeId;
        private String attributeName;
        /**
         * A missing isSku reads as 0, so that attribute counts as a plain parameter.
         */
        private int isSku;
        /**
         * Values keep the reply's order, so an index into this list only has meaning against the
         * same reply.
         */
        private List<ValuesBean> values;

        public int getAttributeId() {
            return attributeId;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public int getIsSku() {
            return isSku;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {

            private int valueId;
            private String valueStr;

            public int getValueId() {
                return valueId;
            }

            public String getValueStr() {
                return valueStr;
            }
        }
    }
}
