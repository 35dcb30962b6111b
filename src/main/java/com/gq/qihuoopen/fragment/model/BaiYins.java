package com.gq.qihuoopen.fragment.model;

/**
 * 白银列表中显示的一条文章：标题、图片地址和文章地址
 */
public class BaiYins extends FirstTitle {
}
