/*
 * Gson model for login and registration replies: a status code and a message.
 */
package com.gq.qihuoopen.login.model;

/**
 * 登录和注册接口返回的结果，code为200表示成功，否则msg为失败原因
 */
public class LoginReg {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
