/*
 * Receives either a fetched AppId or an error message.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.login.model.AppId;
import com.gq.qihuoopen.login.view.View;

public interface GetApp_idView extends View {
    void showAppId(AppId appId);
    void  showError(String error);
}
