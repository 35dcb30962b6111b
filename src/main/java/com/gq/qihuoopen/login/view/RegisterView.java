/*
 * Callbacks the register presenter calls on the main thread, with the result or an error text.
 */
package com.gq.qihuoopen.login.view;

import com.gq.qihuoopen.login.model.LoginReg;

public interface RegisterView extends View{

	void showRegisterResult(LoginReg loginReg);
	void showError(String error);
}
