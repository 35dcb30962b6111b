/*
 * Mutable holder for one carousel slide. It has the same three fields as a carousel response
 * entry, plus setters so callers can build one themselves.
 */
package com.gq.qihuoopen.fragment.model;

/**
 * 一张轮播图：图片地址、标题和文章地址
 */
public class LunBoFirst {

    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
