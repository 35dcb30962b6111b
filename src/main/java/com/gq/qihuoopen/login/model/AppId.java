/*
 * Holds a response made of an integer status code and one nested record of string fields
 * describing a managed app, with plain getters, setters and toString output. Nothing here checks
 * or converts values; whatever fills these objects sets each field directly through its setter.
 */
package com.gq.qihuoopen.login.model;

public class AppId {

	/**
	 * Stays 0 until setCode is called.
	 */
	private int code;
	/**
	 * Stays null until setData is called, in which case toString prints data=null.
	 */
	private DataBean data;

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "AppId{" +
				"code=" + code +
				", data=" + data +
				'}';
	}

	/**
	 * Static nested class, so it can be created without an AppId instance. All seven fields are
	 * strings, including state and type, so no numeric parsing happens here.
	 */
	public static class DataBean {
		private String manage_id;
		private String manage_app_id;
		private String manage_app_name;
		private String manage_app_state;
		private String manage_app_url1;
		private String manage_app_url2;
		private String manage_app_type;

		public String getManage_app_id() {
			return manage_app_id;
		}

		public String getManage_app_name() {
			return manage_app_name;
		}

		public String getManage_app_state() {
			return manage_app_state;
		}

		public String getManage_app_type() {
			return manage_app_type;
		}

		public String getManage_app_url1() {
			return manage_app_url1;
		}

		public String getManage_app_url2() {
			return manage_app_url2;
		}

		public String getManage_id() {
			return manage_id;
		}

		public void setManage_app_id(String manage_app_id) {
			this.manage_app_id = manage_app_id;
		}

		public void setManage_app_name(String manage_app_name) {
			this.manage_app_name = manage_app_name;
		}

		public void setManage_app_state(String manage_app_state) {
			this.manage_app_state = manage_app_state;
		}

		public void setManage_app_type(String manage_app_type) {
			this.manage_app_type = manage_app_type;
		}

		public void setManage_app_url1(String manage_app_url1) {
			this.manage_app_url1 = manage_app_url1;
		}

		public void setManage_app_url2(String manage_app_url2) {
			this.manage_app_url2 = manage_app_url2;
		}

		public void setManage_id(String manage_id) {
			this.manage_id = manage_id;
		}

		@Override
		public String toString() {
			// Each value is wrapped in single quotes, so a null field prints as 'null' inside
			// quotes.
			return "DataBean{" +
					"manage_id='" + manage_id + '\'' +
					", manage_app_id='" + manage_app_id + '\'' +
					", manage_app_name='" + manage_app_name + '\'' +
					", manage_app_state='" + manage_app_state + '\'' +
					", manage_app_url1='" + manage_app_url1 + '\'' +
					", manage_app_url2='" + manage_app_url2 + '\'' +
					", manage_app_type='" + manage_app_type + '\'' +
					'}';
		}
	}
}
