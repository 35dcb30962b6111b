/*
 * Same contract as JingXuanView: the loaded TitlesList on success, an error message on failure.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.login.view.View;

public interface WanNengTitleView extends View {

    /***
     * 返回titles
     */
    void showTitlesList(TitlesList titlesList);

    /***
     * 加载数据失败
     * @param error
     */
    void showError(String error);
}
