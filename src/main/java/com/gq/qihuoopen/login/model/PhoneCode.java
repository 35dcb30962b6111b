/*
 * Holds a phone number and the integer code returned for it, with getters and setters.
 */
package com.gq.qihuoopen.login.model;

public class PhoneCode {

	/**
	 * Package-private, so other classes in this package can read both fields without the getters.
	 */
	String phone;
	int tel_code;

	public String getPhone() {
		return phone;
	}

	public int getTel_code() {
		return tel_code;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTel_code(int tel_code) {
		this.tel_code = tel_code;
	}

	@Override
	public String toString() {
		// The tel_code field is printed under the label code.
		return "PhoneCode{" +
				"code=" + tel_code +
				", phone=" + phone +
				'}';
	}

}
