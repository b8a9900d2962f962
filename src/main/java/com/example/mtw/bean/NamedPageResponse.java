package com.example.mtw.bean;

import java.util.List;

/**
 * A named group of YueListener items with a next-page flag. hasNext is an int, so values other
 * than 0 and 1 are stored unchecked.
 */
public class NamedPageResponse {

	private String code;
	private int hasNext;
	private List<YueListener> list;
	private String msg;
	private String name;
	/**
	 * @return 状态码
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @return 是否有下一页
	 */
	public int getHasNext() {
		return hasNext;
	}
	/**
	 * @return list　分组列表
	 */
	public List<YueListener> getList() {
		// Returns the stored list itself, so any changes the caller makes affect this response.
		return list;
	}
	/**
	 * @return 返回信息
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @return name 分组名字
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param code : 状态码
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @param hasNext:是否有下一页(0.没有；1.有)
	 */
	public void setHasNext(int hasNext) {
		this.hasNext = hasNext;
	}
	/**
	 * @param list:list　分组列表
	 */
	public void setList(List<YueListener> list) {
		this.list = list;
	}
	/**
	 * @param msg:返回信息
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @param name:name 分组名字
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	

	
}
