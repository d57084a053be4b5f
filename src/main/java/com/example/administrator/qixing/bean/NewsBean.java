/*
 * Top-level, and listed by NewsIndexBean. It is Serializable without a serialVersionUID, so the
 * runtime derives one from the class shape, and adding or removing a field changes it.
 */
package com.example.administrator.qixing.bean;

import java.io.Serializable;

/**
 * One news article; content is its HTML body.
 */
public class NewsBean implements Serializable {

    private String title;
    private String introduction;
    private String imagePath;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
