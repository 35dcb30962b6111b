/*
 * Receives either a loaded BaiYinList or an error message.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.BaiYinList;
import com.gq.qihuoopen.login.view.View;

public interface BaiYinTitleView extends View {
    void showBaiYinList(BaiYinList baiYinList);
    void showError(String error);
}
