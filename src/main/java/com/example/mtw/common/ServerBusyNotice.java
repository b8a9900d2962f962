package com.example.mtw.common;

/**
 * 全局服务器繁忙提醒
 *
 */
public class ServerBusyNotice {

	/**
	 * 系统繁忙提示
	 * @param action
	 */
	public static void code99(String action){
		ToastUtil.showToast("系统繁忙，请稍后再试");
	}
}
