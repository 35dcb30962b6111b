/*
 * Receives a loaded Yiwen or an error message on failure.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.Yiwen;
import com.gq.qihuoopen.login.view.View;

public interface YiwenView extends View {
    void showYiwen(Yiwen yiwen);
    void showError(String error);
}
