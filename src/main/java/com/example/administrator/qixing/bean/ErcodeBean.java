/*
 * Carries two image paths under data, the code image and its background; each is null if the reply
 * omits it, and nothing here combines them.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of GET shop/qrcode: the invite code image and its background.
 */
public class ErcodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tpl_path;
        private String tpl_path_back;

        public String getTpl_path() {
            return tpl_path;
        }

        public String getTpl_path_back() {
            return tpl_path_back;
        }
    }
}
