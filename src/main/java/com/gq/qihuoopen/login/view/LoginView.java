/*
 * Callbacks the login presenter invokes on the main thread, with either a result or an error
 * message.
 */
package com.gq.qihuoopen.login.view;

import com.gq.qihuoopen.login.model.LoginReg;

public interface LoginView extends View {
	void showLoginResult(LoginReg loginReg);
	void showError(String error);
}
