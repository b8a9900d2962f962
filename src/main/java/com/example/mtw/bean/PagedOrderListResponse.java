/*
 * Mutable page of results: a String code, a message, an int next-page flag and a list of
 * MessageToMemberBean items, each read or written directly.
 */
package com.example.mtw.bean;

import java.util.List;

public class PagedOrderListResponse {

	private String code;
	private int hasNexPage;
	private List<MessageToMemberBean> list;
	private String msg;

	public String getCode() {
		return code;
	}

	/**
	 * The flag is returned as stored and is not interpreted here. It stays 0 until it is set.
	 */
	public int getHasNexPage() {
		return hasNexPage;
	}

	public List<MessageToMemberBean> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setHasNexPage(int hasNexPage) {
		this.hasNexPage = hasNexPage;
	}

	public void setList(List<MessageToMemberBean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	
}
