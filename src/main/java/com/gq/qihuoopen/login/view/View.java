package com.gq.qihuoopen.login.view;

/**
 * 登录模块各视图接口的公共父接口
 */

public interface View {
}
