/*
 * Receives a loaded GoldList on success, or an error message when loading fails.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.GoldList;
import com.gq.qihuoopen.login.view.View;

public interface GoldTitleView extends View {
    /***
     * 加载成功
     * @param goldList
     */
    void showGoldList(GoldList goldList);

    /***
     * 加载数据失败
     * @param error
     */
    void showError(String error);
}
