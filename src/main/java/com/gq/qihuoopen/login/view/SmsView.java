/*
 * Callbacks the SMS presenter invokes on the main thread, with the code reply or an error text.
 */
package com.gq.qihuoopen.login.view;

import com.gq.qihuoopen.login.model.PhoneCode;

public interface SmsView extends View {

	void showSmsResult(PhoneCode phoneCode);
	void showError(String error);
}
