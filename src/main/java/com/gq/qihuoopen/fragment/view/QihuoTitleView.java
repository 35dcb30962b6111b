/*
 * Receives a loaded QihuoList on success, or an error message when loading fails.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.QihuoList;
import com.gq.qihuoopen.login.view.View;

public interface QihuoTitleView extends View {
    /***
     * 加载成功
     * @param qihuoList
     */
    void showQihuoList(QihuoList qihuoList);

    /***
     * 加载数据失败
     * @param error
     */
    void showError(String error);
}
