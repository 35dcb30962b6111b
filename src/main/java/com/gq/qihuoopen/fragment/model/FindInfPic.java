package com.gq.qihuoopen.fragment.model;

/**
 * 资讯轮播图接口返回的数据，与首页轮播图格式相同
 */
public class FindInfPic extends InformationPicture {
}
