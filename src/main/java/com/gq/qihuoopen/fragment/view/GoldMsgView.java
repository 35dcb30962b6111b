/*
 * Extends the shared View interface without adding any methods.
 */
package com.gq.qihuoopen.fragment.view;

import com.gq.qihuoopen.login.view.View;

public interface GoldMsgView extends View {

}
