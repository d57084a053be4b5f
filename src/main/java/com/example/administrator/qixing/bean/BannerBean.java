/*
 * Models the banner reply as two lists, BANNER and AD, whose elements have the same fields but are
 * separate classes, so code written for one does not accept the other. No setter or constructor
 * fills any field, so only reflection can set them, and their names must stay as the reply spells
 * them.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/banners. bannerType URL, RICHTEXT or PRODUCT; detail is the web address or the product id.
 */
public class BannerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BANNERBean> BANNER;
        private List<ADBean> AD;

        public List<BANNERBean> getBANNER() {
            return BANNER;
        }

        public List<ADBean> getAD() {
            return AD;
        }

        public static class BANNERBean {

            private String path;
            private String bannerType;
            /**
             * detail is text in every case, so a PRODUCT id such as "12" must be parsed to the int
             * 12 before use.
             */
            private String detail;

            public String getPath() {
                return path;
            }

            public String getBannerType() {
                return bannerType;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class ADBean {

            private String path;
            private String bannerType;
            private String detail;

            public String getPath() {
                return path;
            }

            public String getBannerType() {
                return bannerType;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
