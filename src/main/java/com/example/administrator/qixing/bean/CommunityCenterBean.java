/*
 * Splits the member counts into self and refer, and each holds direct, vip and speaker counts as
 * ints.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of GET shop/memberscenter: member counts of the own and the managed community.
 */
public class CommunityCenterBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SelfBean self;
        private ReferBean refer;

        public SelfBean getSelf() {
            return self;
        }

        public ReferBean getRefer() {
            return refer;
        }

        /**
         * SelfBean and ReferBean have the same fields but are distinct classes, so one method
         * cannot take both without a shared type, and a change to one must be copied to the other.
         */
        public static class SelfBean {

            /**
             * Counts are ints, so a count missing from the reply reads as 0, the same as a real
             * zero.
             */
            private int direct;
            private int vip;
            private int speaker;

            public int getDirect() {
                return direct;
            }

            public int getVip() {
                return vip;
            }

            public int getSpeaker() {
                return speaker;
            }
        }

        public static class ReferBean {

            private int direct;
            private int vip;
            private int speaker;

            public int getDirect() {
                return direct;
            }

            public int getVip() {
                return vip;
            }

            public int getSpeaker() {
                return speaker;
            }
        }
    }
}
