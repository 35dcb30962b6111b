/*
 * Receives a loaded FindInfPic or an error message on failure.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.FindInfPic;
import com.gq.qihuoopen.login.view.View;

public interface NewsLunBoView extends View {
    void showFindPics(FindInfPic infPic);
    void showError(String error);
}
