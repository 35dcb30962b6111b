/*
 * Same contract as HotNewsMsgView: a loaded TheNewsMsg on success, an error message on failure.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.login.view.View;

public interface QihuoMsgView extends View {
    /***
     * 加载成功
     * @param theNewsMsg
     */
    void showNewsMsg(TheNewsMsg theNewsMsg);

    /***
     * 加载数据失败
     * @param error
     */
    void showError(String error);
}
