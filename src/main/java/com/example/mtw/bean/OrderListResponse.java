package com.example.mtw.bean;

import java.util.List;

/**
 * Wrapper for a list of PurchaseOrder. code is a String, so compare it with equals, not ==.
 */
public class OrderListResponse {

	private String code;
	private List<PurchaseOrder> list;
	private String msg;
	/**
	 * @return 状态码
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @return 订单列表
	 */
	public List<PurchaseOrder> getList() {
		return list;
	}
	/**
	 * @return 返回信息
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @param code 状态码
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @param list 订单列表
	 */
	public void setList(List<PurchaseOrder> list) {
		this.list = list;
	}
	/**
	 * @param msg 返回信息
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
