/*
 * Plain mutable holder for one row in the title lists. The list screens fill it from different
 * response types, each setting only the fields it has, so unset fields stay null.
 */
package com.gq.qihuoopen.fragment.model;

/**
 * 列表中显示的一条标题，由各接口返回的数据转换而来
 */
public class FirstTitle {

    private String id;
    private String title;
    private String img_url;
    private String url;
    /**
     * The publish time is kept as the server's text, not parsed into a date.
     */
    private String news_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNews_time() {
        return news_time;
    }

    public void setNews_time(String news_time) {
        this.news_time = news_time;
    }
}
