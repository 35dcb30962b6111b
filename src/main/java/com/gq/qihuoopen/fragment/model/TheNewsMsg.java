/*
 * Gson model for the article detail responses shared by the hot, analysis and news article
 * endpoints.
 */
package com.gq.qihuoopen.fragment.model;

/**
 * 文章详情接口返回的数据，data为文章的HTML
 */
public class TheNewsMsg {

    private String data;

    public String getData() {
        return data;
    }
}
