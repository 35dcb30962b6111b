/*
 * Receives a loaded InformationPicture or an error message on failure.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.fragment.model.InformationPicture;
import com.gq.qihuoopen.login.view.View;

public interface LunBoView extends View {
    void showPictures(InformationPicture picture);
    void showError(String error);
}
