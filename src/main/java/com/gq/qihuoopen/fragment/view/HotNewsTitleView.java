/*
 * Receives a loaded HotList on success, or an error message when loading fails.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.HotList;
import com.gq.qihuoopen.login.view.View;

public interface HotNewsTitleView extends View {
    /***
     * 加载成功
     * @param hotList
     */
    void showHotList(HotList hotList);

    /***
     * 加载数据失败
     * @param error
     */
    void showError(String error);
}
