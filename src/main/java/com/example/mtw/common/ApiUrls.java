/*
 * Gathers the addresses of the api/ endpoints as static strings, grouped by the controller and
 * action each calls. Each value is joined once, from ServerUrls.Before_Url, ServerUrls.API_Url and
 * a "Controller/Action" tail, when ApiUrls is first loaded. After that it does not follow later
 * changes to the ServerUrls parts. Callers read the string and send their request to it. Related
 * reads and writes on one controller sit side by side.
 */
package com.example.mtw.common;

/**
 * Addresses of the api/ endpoints that are not in ServerUrls: each is ServerUrls.Before_Url +
 * ServerUrls.API_Url + "Controller/Action". Store-side calls send the store token.
 */
public class ApiUrls {
    // 支付流水号（订单、消费全返、充值）
    public static String PayHistoryCreate_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "PayHistory/Create";
    // 提现记录
    public static String CashOutRecordList_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "MemberCashOut/CashOutRecordList";
    // 根据手机号查询会员
    public static String GetByMobile = ServerUrls.Before_Url + ServerUrls.API_Url + "Member/GetByMobile";
    // 店铺余额购买金币
    public static String BalancePayment = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/BalancePayment";
    // 连锁拓客订单
    public static String BrandActivityChainJoin_GetPageListByActivityId = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivityChainJoin/GetPageListByActivityId";
    // 团购众筹：修改发起状态
    public static String BrandActivityGrouponLaunch = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivityGrouponLaunch/UpdateState";
    /**
     * Reads on the same group-buy launches: one launch by id, the launches of an activity, and the
     * registrations under one launch. Of these four addresses, only UpdateState above changes a
     * launch.
     */
    public static String BrandActivityGrouponLaunchGetById = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivityGrouponLaunch/GetById";
    public static String BrandActivityGrouponLaunch_GetPageListByActivityId = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivityGrouponLaunch/GetPageListByActivityId";
    public static String BrandActivityGrouponRegister_GetPageListByLaunchId = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivityGrouponRegister/GetPageListByLaunchId";
    // 品牌活动：发起（抽奖 way 1 / 众筹 way 2）
    public static String StoreBrandActivityCreate = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreBrandActivity/Create";
    // 品牌活动：可发起的与已发起的
    public static String StoreBrandActivityList = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreBrandActivity/GetList";
    // 全额兑商品（消费全返选品）
    public static String GetFullExchangePageList = ServerUrls.Before_Url + ServerUrls.API_Url + "Product/GetFullExchangePageList";
    // 充值金额列表
    public static String GetRechargeMoney = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetRechargeMoney";
    /**
     * Store controller reads, one action each: the cash balance, the gold-coin balance, the saved
     * location, the logo, and the name with its introduction.
     */
    public static String GetShopBalance = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetShopBalance";
    public static String GetShopJinBiBalance = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetShopJinBiBalance";
    public static String GetShopLocation = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetShopLocation";
    public static String GetShopLogo = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetShopLogo";
    public static String GetShopNameIntroduce = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetShopNameIntroduce";
    /**
     * Lists the products picked for full return, under the same StoreSpendReturnProduct controller
     * whose Create and Remove actions appear further down.
     */
    public static String GetStoreSpendReturnProductList = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreSpendReturnProduct/GetStoreSpendReturnProductList";
    // 赠送会员金币
    public static String GiveJinBi = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GiveJinBi";
    // 赠送下级店铺金币
    public static String GiveStoreJinBi = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GiveStoreJinBi";
    // 活动广告
    public static String Huodong_Advertise = ServerUrls.Before_Url + ServerUrls.API_Url + "BrandActivity/GetAdvertise";
    // 金币兑换现金
    public static String JinBiExchangeRMB = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/JinBiExchangeRMB";
    /**
     * Store controller actions for changing the registration details and for the member and
     * downline-store gift records; ShopStoreGiftRecordTo10 is sent exactly as written in the path.
     */
    public static String ModifyStoreRegistInfo = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/ModifyStoreRegistInfo";
    public static String ShopMemberGiftRecordList = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/ShopMemberGiftRecordList";
    public static String ShopStoreGiftRecordTo10 = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/ShopStoreGiftRecordTo10";
    // 开启消费全返
    public static String Start_Xiaofei_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreSpendReturnStart/Start";
    // 从会员进入店铺端：店铺账号（token、storeId、storeName、memberId）
    public static String GetStoreAccount = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetStoreAccount";
    // 店铺注册
    public static String StoreRegister = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/Register";
    /**
     * Create and Remove add a product to, and take one from, the list that
     * GetStoreSpendReturnProductList returns.
     */
    public static String StoreSpendReturnProduct_Create = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreSpendReturnProduct/Create";
    public static String StoreSpendReturnProduct_Remove = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreSpendReturnProduct/Remove";
    // 提现信息
    public static String TixianInfo = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/TixianInfo";
    /**
     * Store edits that pair with the reads above: UpdateShopName with GetShopNameIntroduce,
     * UploadLogo_Url with GetShopLogo, and UploadShopLocation with GetShopLocation.
     */
    public static String UpdateShopName = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/UpdateShopName";
    public static String UploadLogo_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/UploadLogo";
    public static String UploadShopLocation = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/UploadShopLocation";
    // 会员中心
    public static String VIPCenter = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/VIPCenter";
    // 银行卡
    public static String getAllBank = ServerUrls.Before_Url + ServerUrls.API_Url + "Bank/GetAllBank";
    /**
     * The Bank controller's other two reads, under the same prefix as getAllBank; only the action
     * name tells the three apart.
     */
    public static String getPersonalBank = ServerUrls.Before_Url + ServerUrls.API_Url + "Bank/GetPersonalBank";
    public static String getUserBank = ServerUrls.Before_Url + ServerUrls.API_Url + "Bank/GetUserBank";
    // 查询下级店铺
    public static String getSearchSubStore = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetSearchSubStore";
    // 下线
    public static String getStoreXiaxian = ServerUrls.Before_Url + ServerUrls.API_Url + "MemberRelationship/GetStoreXiaxian";
    /**
     * The list form of getStoreXiaxian, on the same MemberRelationship controller.
     */
    public static String getStoreXiaxianList = ServerUrls.Before_Url + ServerUrls.API_Url + "MemberRelationship/GetStoreXiaxianList";
    // 删除推送给会员的消息
    public static String DeleteMessageToMember = ServerUrls.Before_Url + ServerUrls.API_Url + "PushMessage/RemovePushHistory";
    // 店铺的微信公众号列表
    public static String GetGongZhongHaoList = ServerUrls.Before_Url + ServerUrls.API_Url + "WeChatOfficialAccount/GetPageList";
    // 裂变红包：列表、添加、可选产品；店铺是否绑定微信
    public static String RedPacketList = ServerUrls.Before_Url + ServerUrls.API_Url + "RedPacketActivity/GetPageList";
    /**
     * Create adds a red-packet activity and GetStoreProducts lists the products it can offer.
     * IsBindingWeChat is on the Store controller, not RedPacketActivity.
     */
    public static String RedPacketCreate = ServerUrls.Before_Url + ServerUrls.API_Url + "RedPacketActivity/Create";
    public static String RedPacketProducts = ServerUrls.Before_Url + ServerUrls.API_Url + "RedPacketActivity/GetStoreProducts";
    public static String IsBindingWeChat = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/IsBindingWeChat";
    // 店铺自营产品列表
    public static String StoreProductList = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProduct/GetPageList";
    // 店铺自营产品：详情、保存（添加/修改）、上传图片、产品分类树、店铺品牌
    public static String StoreProductGetById = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProduct/GetById";
    /**
     * The category tree and the brand list come from their own controllers, StoreProductCategory
     * and StoreProductBrand, not from StoreProduct.
     */
    public static String StoreProductSave = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProduct/Save";
    public static String StoreProductUploadImage = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProduct/UploadImage";
    public static String StoreProductCategoryList = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProductCategory/GetList";
    public static String StoreProductBrandList = ServerUrls.Before_Url + ServerUrls.API_Url + "StoreProductBrand/GetList";
    // 兑换使用权：可兑换/已兑换列表、兑换单、余额支付
    public static String GetUsageRights = ServerUrls.Before_Url + ServerUrls.API_Url + "UsageRight/GetList";
    /**
     * Ordering and paying for usage rights both go to the UsageRight controller. This is apart
     * from Store/BalancePayment, which buys gold coins.
     */
    public static String RightOrderCreate = ServerUrls.Before_Url + ServerUrls.API_Url + "UsageRight/CreateOrder";
    public static String RightBalancePay = ServerUrls.Before_Url + ServerUrls.API_Url + "UsageRight/BalancePay";
}
