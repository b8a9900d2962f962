/*
 * Each method returns a new raw HashMap holding a token and its type, so callers can add request
 * parameters without touching other requests. PMap takes the token from UserUtil with the
 * application context and sets type "1". StoreMap takes it from the UserAccount singleton and sets
 * type "2".
 */
package com.example.mtw.common;

import com.example.mtw.MyApplication;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

public class TokenParams { /**本接口请求所需参数包 议者oToKen */
    public static Map PMap() {
		Map newMap = new HashMap();
		newMap.put("token", UserUtil.getToken(MyApplication.getContext()));
		newMap.put("tokenType", "1");
		return newMap;
	}/**本接口请求所需参数包 店铺oToKen*/
	public static Map StoreMap() {
		Map newMap = new HashMap();
		newMap.put("token", UserAccount.getInstance().getToken());
		newMap.put("tokenType", "2");
		return newMap;
	}
}
