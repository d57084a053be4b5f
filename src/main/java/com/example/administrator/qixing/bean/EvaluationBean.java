/*
 * Holds reviews under data: a dataCount, plus a list of reviews that each carry the reviewer's
 * image and name, a mark, text, a date, the sku name and images.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/GoodsComments. reviewDate is "yyyy-MM-dd HH:mm:ss".
 */
public class EvaluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Comes from the reply and is not derived from list, so it need not equal list.size().
         */
        private int dataCount;
        private List<ListBean> list;

        public int getDataCount() {
            return dataCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String headImg;
            private String username;
            private int reviewMark;
            private String reviewContent;
            /**
             * Kept as text; a date value needs a parse with the pattern given above.
             */
            private String reviewDate;
            private String skuName;
            /**
             * Null when the reply gives no images for the review, so check it before iterating.
             */
            private List<String> imgs;

            public String getHeadImg() {
                return headImg;
            }

            public String getUsername() {
                return username;
            }

            public int getReviewMark() {
                return reviewMark;
            }

            public String getReviewContent() {
                return reviewContent;
            }

            public String getReviewDate() {
                return reviewDate;
            }

            public String getSkuName() {
                return skuName;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
