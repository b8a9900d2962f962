/*
 * Holds the app's server endpoints as static strings. Each one is built during class
 * initialization by joining a host prefix, a path segment and an endpoint name. Before_Url is the
 * main host and PayBefore_Url the payment host, and DEBUG_MODE switches both between local-network
 * hosts and subdomains of url. Endpoints under APPWEB_Url are .aspx pages, while those under
 * API_Url are controller/action routes. Many carry printf-style placeholders, which callers fill
 * with String.format in the order the placeholders appear.
 */
package com.example.mtw.common;

/**
 * Static fields initialize from top to bottom, so every prefix must stay above the fields that
 * concatenate it.
 */
public class ServerUrls {
	/**
	 * 地址
	 * IP
	 */
	public static final String url = "shop.example";

	/**
	 * Changing DEBUG_MODE switches PayBefore_Url, PortPay and Before_Url, and with them WxPrepay
	 * and every endpoint built from those prefixes. Endpoints built straight from url, such as
	 * Update_Apk_Url and the share links, do not change.
	 */
	public static final boolean DEBUG_MODE = false;
	
	/**
	 * Both branches are equal here and in API_Url, so these path segments are the same in either
	 * mode.
	 */
	public static final String APPWEB_Url = DEBUG_MODE ? "appweb/" : "appweb/";
	public static final String API_Url = DEBUG_MODE ? "api/" : "api/";
	/**
	 * url, DEBUG_MODE and the segments are compile-time constants, so this field and getAlipaySign
	 * are constants too. Other classes inline them, which means a change here needs those classes
	 * rebuilt as well.
	 */
	public static final String PayBefore_Url = DEBUG_MODE ? "http://192.168.31.131/" : "http://pay."+url+"/";
	// 摇摇上图扫描获取二维码
	public static String MoShuUrl = "http://192.168.31.136:1627/";
	/**
	 * 请求接口的前部
	 */
	// 支付
	public static String PortPay = DEBUG_MODE ? "1221" : "1225";
	/**
	 * Unlike the final prefixes, Before_Url is a plain static field. Each endpoint copies its
	 * value once during class initialization, so assigning Before_Url later leaves every endpoint
	 * already built on the old host.
	 */
	public static String Before_Url = DEBUG_MODE ? "http://192.168.31.131/" : "http://api."+url+"/";
	// 微信支付
	public static String WxPrepay = System.getProperty("mtw.wxprepay", "http://203.0.113.10:"+PortPay+"/ClientWxPay.aspx"); // 外网
	// 支付宝支付
	public final static String getAlipaySign = PayBefore_Url + API_Url + "Alipay/AlipaySign";
	/**
	 * This path sits directly under the payment host with no API_Url segment. Because it is not
	 * final, it is read at run time rather than inlined.
	 */
	public static String Alipay_Notify = PayBefore_Url + "Alipay/Notify";
	public static String SendAuthCodeUrl = Before_Url + API_Url + "MobileMessage/SendMessage";
	public static String ValidateCode = Before_Url + API_Url + "MobileMessage/ValidateCode";
	/**
	 * No placeholders here, so any request parameters are not part of this string.
	 */
	public static String RegisterUrl = Before_Url + APPWEB_Url + "Registered.aspx";
	public static String LoginUrl = Before_Url + APPWEB_Url + "Login.aspx";
	// 首页热门商品数据
	public static String MainUrl = Before_Url + APPWEB_Url + "GetIndexContent.aspx?pageIndex=%d";
	// 多人热抢商品数据
	public static String HotrobUrl = Before_Url + APPWEB_Url + "GetReQiang.aspx?pageIndex=%d&type=%d";
	// 商品详情数据
	public static String Product_Detail_Url = Before_Url + APPWEB_Url + "GetProductDetails.aspx?product_id=%s";
	// 我的二维码
	public static String QRCode_Url = Before_Url + APPWEB_Url + "GetMyQRCode.aspx?token=%s";
	// 关注的店铺
	public static String AttentionStore_Url = Before_Url+APPWEB_Url + "ConcernShopList.aspx?token=%s&page=%d";
	// 收货地址
	public static String Address_Manager_Url = Before_Url+APPWEB_Url + "DeliveryInfoList.aspx?token=%s";
	// 购物车
	public static String Gouwuche_Url = Before_Url+APPWEB_Url + "GetShoppingCart.aspx?token=%s&pageIndex=%d";
	// 购物车数量
	public static String Gouwuche_Count_Url = Before_Url+APPWEB_Url + "GetShopCartNumber.aspx?token=%s";
	// 搜索分类
	public static String Spollish_Url = Before_Url + APPWEB_Url + "GetSearchClassification.aspx";
	// 搜索结果
	public static String Search_Result_Url = Before_Url + APPWEB_Url + "GetSearchProducts.aspx";
	// 修改个人信息
	public static String UpdatePersonInfo_Url = Before_Url + APPWEB_Url + "MemberInfoSeave.aspx?";
	// 获取个人信息
	public static String GetPersonInfo_Url = Before_Url + APPWEB_Url + "MemberInfo.aspx?token=%s";
	/**
	 * Takes the token as %s, then page and index as %d. String.format(GetOrderList_Url, token, 1,
	 * 0) ends in page=1&index=0, while passing page as a String throws
	 * IllegalFormatConversionException. String.format does not URL-encode, so a value containing &
	 * or a space changes the query unless the caller encodes it first.
	 */
	public static String GetOrderList_Url = Before_Url + APPWEB_Url 
			+ "MemberOrderList.aspx?token=%s&page=%d&index=%d";
	// 获取到所有的订单
	public static String GetOrderList_Url2 = Before_Url + APPWEB_Url 
			+ "MemberOrderList_V_1_0_1.aspx?token=%s&index=%s";
	// 超值兑
	public static String Overflow_Exchange_Url = Before_Url + APPWEB_Url + "ProductList.aspx";
	// 积分兑换
	public static String Sum_Exchange_Url = Before_Url + APPWEB_Url + "IntegralProductList.aspx";
	// 银币签到
	public static String Yinbi_Qiandao_Url = Before_Url + APPWEB_Url + "YinBiSignIn.aspx?token=%s";
	// 银币记录
	public static String Yinbi_Record_Url = Before_Url + APPWEB_Url 
			+ "GetYinBi.aspx?token=%s&pageIndex=%d";
	// 银币总数
	public static String Get_YinBiCount_Url = Before_Url + APPWEB_Url 
			+ "GetYinBiCount.aspx?token=%s&pageIndex=%d";
	// 连续签到banner
	public static String Get_Qiandao_Url = Before_Url + APPWEB_Url 
			+ "GetLianXuQiandao.aspx?token=%s&pageIndex=%d";
	// /添加或修改收货地址
	public static String AddOrUpdateAdress = Before_Url + APPWEB_Url + "SaveDeliveryInfo.aspx";
	/**
	 * %d needs an integral id: an id of 12 gives id=12, and a String id throws
	 * IllegalFormatConversionException.
	 */
	public static String GetAdressDetail = Before_Url + APPWEB_Url + "GetDeliveryInfo.aspx?token=%s&id=%d";
	// /支付密码信息
	public static String PayPsw_Info_Url = Before_Url + APPWEB_Url + "PayPasswordInfo.aspx?token=%s";
	// /发送支付密码验证码
	public static String SendPayPswAuthCode_Url = Before_Url + APPWEB_Url + "SendSetPayPwdMessage.aspx?token=%s";
	// /保存支付密码
	public static String SavePayPsw_Url = Before_Url + APPWEB_Url + "MemberChangePayPassword.aspx?token=%s&NewPassword=%s";
	// /添加购物车
	public static String AddShopCart_Url = Before_Url + APPWEB_Url 
			+ "AddShoppingCart.aspx?token=%s&product_id=%s&product_number=%s";
	// /保存订单
	public static String SaveOrder_Url = Before_Url + APPWEB_Url + "CreateOrder.aspx";
	// /保存图片
	public static String UplogPic = Before_Url + APPWEB_Url + "SaveImage.aspx";
	// /银币兑换金币
	public static String DuihuanJinbi_Url = Before_Url + APPWEB_Url 
			+ "YinBiExchangeJinBi.aspx?token=%s&nuber=%s";
	// /金币记录界面
	public static String Jinbi_Record_Url = Before_Url + APPWEB_Url 
			+ "MemberScoreRecord.aspx?token=%s&type=%s&page=%s";
	// /红包
	public static String Hongbao_Url = Before_Url + APPWEB_Url 
			+ "GetRedEnvelope.aspx?token=%s&pageIndex=%s";
	// /取消关注的店铺
	public static String CancelStore_Url = Before_Url + APPWEB_Url 
			+ "CancelConcernShop.aspx?token=%s&shopid=%s&type=%s";
	// /优惠券
	public static String Coupon_Url = Before_Url + APPWEB_Url 
			+ "GetCoupon.aspx?token=%s&type=%s";
	// 删除购物车
	public static String Delete_Cart_Url = Before_Url + APPWEB_Url + "DeleteShoppingCart.aspx?token=%s&code=%s";
	// 修改购物车数量
	public static String Update_Cart_Number_Url = Before_Url 
			+ APPWEB_Url + "UpdateShoppingCartNumber.aspx?token=%s&code=%s&number=%s";
	// 超值兑搜索分类
	public static String Sum_OverFlow_Spollish_Url = Before_Url + APPWEB_Url + "GetChaoZhiDuiClass.aspx";
	// 微信支付
	public static String GetWeChatPay = Before_Url + APPWEB_Url + "GetOrderWeiXinPayParam.aspx";
	// 结算金额
	public static String SettlementOrder_Url = Before_Url 
			+ APPWEB_Url + "CalculationBalancePayment.aspx?token=%s&orderId=%s&modepPayment=%s&orderNum=%s";
	// 余额支付
	public static String YueFukuan_Url = Before_Url + APPWEB_Url + "BalancePayment.aspx";
	// 附近的店铺
	public static String Beside_Store_Url = Before_Url 
			+ APPWEB_Url + "GetShopPositionList.aspx?x=%s&y=%s&d=%s&p=0&ppp=10";
	// 关注店铺
	public static String Guanzhu_Store_Url = Before_Url + APPWEB_Url 
			+ "ConcernShop.aspx?token=%s&shopid=%s";
	// 金币支付
	public static String Zhifu_Jinbi_Url = Before_Url + APPWEB_Url + "ZhiFuJinBi.aspx?";
	// 取消订单
	public static String Cancel_Order_Url = Before_Url + APPWEB_Url + "Order_Cancel.aspx?token=%s&orderid=%s";
	// 更新apk
	public static String Update_Apk_Url = "http://android."+url+"/update/version.xml";
	// 取回登录密码
	public static String SendFindLoginPsw_Url = Before_Url + APPWEB_Url + "SendGetBackPwdMessage.aspx";
	// 保存登录密码
	public static String FindLoginPsw_Url = Before_Url + APPWEB_Url + "MemberChangePasswordByID_V_1_0_1.aspx";
	/**
	 * From here most endpoints are API_Url routes without placeholders, so parameters must be
	 * added by the caller outside this string.
	 */
	public static String StoreMemberCreate = Before_Url + API_Url + "StoreMember/Create";
	public static String CashOut = Before_Url + API_Url + "MemberCashOut/CashOut";  //提现
	public static String KucunInfo = Before_Url + API_Url + "Goods/GetById"; // 根据ID获取商品
	public static String ThirdLogin = Before_Url + API_Url + "Member/LoginByThrid"; //第三方登录
	public static String BindThirdLogin = Before_Url + API_Url + "Member/BindThirdMember"; // 绑定手机号
	/**
	 * This uses the APPWEB_Url page style, while the fields around it use API_Url routes.
	 */
	public static String GetYue = Before_Url + APPWEB_Url + "GetMemberbalance.aspx"; //获取用户余额
	public static String Member_GetJinbiByToken = Before_Url + API_Url + "Member/GetByToken"; //根据Token获取用户信息
	public static String SubMemberList = Before_Url + API_Url + "MemberLevelRelationship/SubMemberList"; // 查看会员下级
	public static String FriendsList = Before_Url + API_Url + "MemberRelationship/FriendsList";//查看所有下级
	public static String CommissionHistoryList = Before_Url + API_Url + "CommissionHistory/CommissionHistoryList"; //查询用户金币记录表
	public static String ScaneYuePay_Url = Before_Url + API_Url + "Pay/TranMoney"; //余额支付

	/**
	 * Another APPWEB_Url .aspx page among API_Url routes.
	 */
	public static String VerificationPayPassword = Before_Url + APPWEB_Url + "VerificationPayPassword.aspx"; // 密码判断

	public static String GetMessageList = Before_Url + API_Url + "PushMessage/MessageList";  //获取系统消息列表
	public static String DeleteMessage = Before_Url + API_Url + "PushMessage/RemoveMessage";   //删除系统消息
    public static String GetMessageToMember = Before_Url + API_Url + "PushMessage/PushToStoreMember";   //获取自定义系统消息
    public static String GetMessageToMemberHistory = Before_Url + API_Url + "PushMessage/PushHistory";   //获取自定义系统消息历史记录

    public static String GetMemberOrderList = Before_Url + API_Url + "Order/GetMemberOrderList";  // 获取订单列表
    /**
     * Built on PayBefore_Url, so it goes to the payment host and follows DEBUG_MODE through that
     * prefix, not through Before_Url.
     */
    public static String GetOrderBalance = PayBefore_Url + API_Url + "BalancePay/Pay"; // 余额
	
	/**
	 * Built directly from url, so DEBUG_MODE does not affect it. The string ends at the query key
	 * and the caller appends the id, so an id of 42 makes it end in storeBrandActivityId=42.
	 */
	public static String GetshareActivityTuanGouUrl = "http://mob."+url+"/Groupon/IndexChain?storeBrandActivityId=";  // 团购分享

	/**
	 * Same pattern: the activity id is appended after the trailing '='.
	 */
	public static String GetshareActivity = "http://mob."+url+"/Groupon/IndexChainUp?storeBrandActivityId=";  // 分享 我要成为好友
	/**
	 * Ends at activityId=, so the caller appends the activity id.
	 */
	public static String GetShareActivityLianShiUrl = "http://mob."+url+"/Chain/Index?activityId=";  // 分享 活动详情

	public static String GetErWeiMa = Before_Url + API_Url + "Member/GetQRCode";
	public static String Member_GetScanSendGold = Before_Url + API_Url + "Member/GetScanSendGold";


	//客户二维码分享接口
	public static String MemberLevelRelationship_GetMemberByToken = Before_Url + API_Url + "MemberLevelRelationship/GetMemberByToken";
	//客户二维码积分赠送接口
	public static String MemberLevelRelationship_CreateByPromoCode = Before_Url + API_Url + "MemberLevelRelationship/CreateByPromoCode";

	/**
	 * Plain API_Url route with no placeholders.
	 */
	public static String SysConfig_GetAreaTreeList = Before_Url + API_Url + "SysConfig/GetAreaTreeList";


	public static String GetSupplierBrandActivityProduct = Before_Url + API_Url + "SupplierBrandActivityProduct/GetByProductIdAndWay";
	/**
	 * ShakeToTo routes sit directly under Before_Url without the API_Url segment; their own api
	 * segment comes after ShakeToTo.
	 */
	public static String GetDrawLog = Before_Url+"ShakeToTo/api/DrawLog/Draw";
	public static String BrandActivityPayCheck = Before_Url + API_Url + "Pay/BrandActivityPayCheck";

	/**
	 * Same ShakeToTo layout as GetDrawLog, under the DrawLog controller.
	 */
	public static String GetDrawLogResultList = Before_Url + "ShakeToTo/api/DrawLog/ResultList";
	/**
	 * DrawResult routes share the ShakeToTo prefix.
	 */
	public static String PresentGold = Before_Url + "ShakeToTo/api/DrawResult/PresentGold";

	public static String SendNotify = Before_Url + "ShakeToTo/api/DrawResult/Notify";
	public static String GetKPricture = Before_Url + "ShakeToTo/api/DrawLog/Stats";
	public static String GetChoosePrize = Before_Url + "/ShakeToTo/api/DrawResult/ChoosePrize";
	/**
	 * Activity-management routes for ShakeToTo, all directly under Before_Url.
	 */
	public static String ShakeToTo_ActivityList = Before_Url + "ShakeToTo/api/Activity/ActivityList";
	public static String ShakeToTo_Create = Before_Url + "ShakeToTo/api/Activity/Create";
	public static String ShakeToTo_Edit = Before_Url + "ShakeToTo/api/Activity/Edit";
	public static String ShakeToTo_ShakeToToInfo = Before_Url + "ShakeToTo/api/Activity/ShakeToToInfo";
	public static String ShakeToTo_Delete = Before_Url + "ShakeToTo/api/Activity/Remove";

	/**
	 * Back to API_Url routes under the MtActivity controller.
	 */
	public static String GetMyPrizeList=Before_Url+API_Url+"MtActivity/GetMyPrizeList";

	public static String FankuiType=Before_Url+API_Url+"Feedback/GetFeedBackType";//反馈类型
	public static String Fankui=Before_Url+API_Url+"Feedback/CreateFeedback";//反馈提交
	/**
	 * Category list route; it takes no placeholders.
	 */
	public static String Fenlei_Url=Before_Url+API_Url+"ProductClassification/GetProductClassificationList";

	/**
	 * ShakeToTo route again, with no API_Url segment.
	 */
	public static String GetPresent=Before_Url+"ShakeToTo/api/DrawResult/AwardPrize";
	public static String GetHelpCenterinformation = Before_Url+API_Url+"HelpCenter/GetList";
	public static String StoreSpendReturnProduct_GetStoreSpendReturnProductByStoreIdList=Before_Url+API_Url+"StoreSpendReturnProduct/GetStoreSpendReturnProductByStoreIdList";
	public static String StoreSpendReturnStart_IsPayDeliveryMoney=Before_Url+API_Url+"StoreSpendReturnStart/IsPayDeliveryMoney";
	
	public static String GetHongBaoPageList = Before_Url+API_Url+"Article/GetPageList"; // 资讯列表
	public static String GetModeldetail = Before_Url+API_Url+"Article/GetModel";
	/**
	 * RedPacket routes, like ShakeToTo, are joined directly to Before_Url without API_Url.
	 */
	public static String GetDataStatistics = Before_Url+"RedPacket/api/ActivityStats/DataStatistics";
	public static String GetMemberShareStats = Before_Url+"RedPacket/api/MemberShareStats/GetPageList"; // 成员列表
	public static String GetPrizeDetail = Before_Url+API_Url+"MtActivity/GetPrizeDetail";

	/**
	 * Store product brand and category routes; all of them use API_Url and take no placeholders.
	 */
	public static String CreateStoreProductBrand = Before_Url+API_Url+"StoreProductBrand/Create";
	public static String CreateStoreProductCategory = Before_Url+API_Url+"StoreProductCategory/Create";
	public static String GetListTwoLevelClassification = Before_Url+API_Url+"StoreProductCategory/GetListTwoLevelClassification";
	public static String GetAllProductBrand = Before_Url+API_Url+"ProductBrand/GetList";

	// 修改个人信息
	public static String MemberInfo_Url = Before_Url + API_Url + "Member/UpdateMemberInfo";
	// 获取个人信息
	public static String GetMemberInfo_Url = Before_Url + API_Url + "Member/GetMemberInfo";

	/**
	 * Goes to the payment host like GetOrderBalance, but under a different route name.
	 */
	public static String Yue_PayUrl = PayBefore_Url + API_Url + "BalancePay/Pay_V_1_0_1";

	public static String DeleteForOld = Before_Url + API_Url + "MemberDeliveryAddress/DeleteForOld";
	
	/**
	 * Plain API_Url route; the order to confirm is not part of this string.
	 */
	public static String ConfirmReceived = Before_Url + API_Url + "Order/ConfirmReceived"; // 确认收货
	
	public static String Logistics_GetLogisticsTrack = Before_Url + API_Url + "Logistics/GetLogisticsTrack"; // 查看物流
	
	public static String Member_SetDefaultAddress = Before_Url + API_Url + "Member/SetDefaultAddress"; //设置默认地址
	

	public static String FinancialLog_GetPageList = Before_Url + API_Url + "FinancialLog/GetPageList"; //销售利润

	/**
	 * Last of the API_Url routes; like the others, it is fixed once at class initialization.
	 */
	public static String GetStoreGolPageList = Before_Url + API_Url + "Store/GetStoreGolPageList"; //赠送金币列表
	
}
