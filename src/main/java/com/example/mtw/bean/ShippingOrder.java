package com.example.mtw.bean;

import java.util.List;

/**
 * One shipped order. Prices, counts and ids are all strings, so callers must parse them and handle
 * empty or non-numeric text.
 */
public class ShippingOrder {

	/**
	 * 收货人姓名
	 */
	private String consigneeName;
	/**
	 *  快递单号
	 */
	private String courierNumber;
	/**
	 *  运费
	 */
	private String freihgtCount;
	/**
	 * 总计金币
	 */
	private String goldCount;
	/**
	 * 商品集合
	 */
	private List<ProductItem> productList;
	/**
	 * 物流Key值
	 */
	private String logisticsKey;
	/**
	 * 物流名称
	 */
	private String logisticsName;
	/**
	 * 订单编号
	 */
	private String orderNum;
	/**
	 不含邮费现金价	 
	 */
	private String orderPayPrice;
	/**
	  金币
	 */
	private String orderPrice;
	/**
	 * 订单序号
	 */
	private String id;
	/**
	 * 下单时间
	 */
	private String orderTime;
	/**
	 * 订单状态
	 */
	private int orderType;
	/**
	 * 商铺id
	 */
	private String storeId;
	/**
	 * These three flags default to 0 when never set, which equals their 0 value. An unset order
	 * therefore reads as unpaid, not confirmable and not new.
	 */
	private int isPay;
	private int isCouldConfirmReceived;
	private int isNewOrder;
	
	
	/**
	 * @return 是否可以确认收货：0.否；1.是
	 */
	public int getIsCouldConfirmReceived() {
		return isCouldConfirmReceived;
	}
	/**
	 * @return 是否是新订单：0.否；1.是
	 */
	public int getIsNewOrder() {
		return isNewOrder;
	}
	/**
	 * @return 收货人姓名
	 */
	public String getConsigneeName() {
		return consigneeName;
	}
	/**
	 * @return 快递单号
	 */
	public String getCourierNumber() {
		return courierNumber;
	}
	/**
	 * @return 运费
	 */
	public String getFreihgtCount() {
		return freihgtCount;
	}
	/**
	 * @return 总计金币
	 */
	public String getGoldCount() {
		return goldCount;
	}
	/**
	 * @return 订单id
	 */
	public String getId() {
		// id is a String here, unlike the int id of PurchaseOrder, so the two cannot be compared
		// directly.
		return id;
	}
	
	/**
	 * @return  是否支付：0.否；1.是
	 */
	public Integer getIsPay() {
		// Returns an Integer boxed from the int field. The result is never null, so unboxing it
		// cannot fail.
		return isPay;
	}
	
	/**
	 * @return 商品集合
	 */
	public List<ProductItem> getProductList() {
		// Returns the stored list, not a copy, so edits made through it change this order.
		return productList;
	}
	/**
	 * @return  物流Key值
	 */
	public String getLogisticsKey() {
		return logisticsKey;
	}
	/**
	 * @return  物流名称
	 */
	public String getLogisticsName() {
		return logisticsName;
	}
	/**
	 * @return  订单编号
	 */
	public String getOrderNum() {
		return orderNum;
	}
	/**
	 * @return  不含邮费现金价
	 */
	public String getOrderPayPrice() {
		return orderPayPrice;
	}
	/**
	 * @return  金币
	 */
	public String getOrderPrice() {
		return orderPrice;
	}
	/**
	 * @return  下单时间
	 */
	public String getOrderTime() {
		return orderTime;
	}
	/**
	 * @return  订单状态
	 */
	public int getOrderType() {
		return orderType;
	}
	/**
	 * @return  商铺id
	 */
	public String getStoreId() {
		return storeId;
	}
	/**
	 * @param  consigneeName:收货人姓名
	 */
	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	/**
	 * @param  courierNumber:快递单号
	 */
	public void setCourierNumber(String courierNumber) {
		this.courierNumber = courierNumber;
	}
	/**
	 * @param  freihgtCount:运费
	 */
	public void setFreihgtCount(String freihgtCount) {
		this.freihgtCount = freihgtCount;
	}
	/**
	 * @param  goldCount:总计金币
	 */
	public void setGoldCount(String goldCount) {
		this.goldCount = goldCount;
	}
	/**
	 * @param  id:订单id
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param  isCouldConfirmReceived:是否可以确认收货：0.否；1.是
	 */
	public void setIsCouldConfirmReceived(int isCouldConfirmReceived) {
		this.isCouldConfirmReceived = isCouldConfirmReceived;
	}
	/**
	 * @param  isNewOrder:是否是新订单：0.否；1.是
	 */
	public void setIsNewOrder(int isNewOrder) {
		this.isNewOrder = isNewOrder;
	}
	/**
	 * @param  isPay: 是否支付：0.否；1.是
	 */
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	/**
	 * @param  productList: 商品集合
	 */
	public void setProductList(List<ProductItem> productList) {
		this.productList = productList;
	}
	/**
	 * @param  logisticsKey : 物流Key值
	 */
	public void setLogisticsKey(String logisticsKey) {
		this.logisticsKey = logisticsKey;
	}
	/**
	 * @param  logisticsName : 物流名称
	 */
	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}
	/**
	 * @param  orderNum : 订单编号
	 */
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	/**
	 * @param  orderPayPrice : 不含邮费现金价
	 */
	public void setOrderPayPrice(String orderPayPrice) {
		this.orderPayPrice = orderPayPrice;
	}
	/**
	 * @param  orderPrice : 金币
	 */
	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
	/**
	 * @param  orderTime :  下单时间
	 */
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	/**
	 * @param  orderType :  订单状态
	 */
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	/**
	 * @param  storeId : 商铺id
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	
	
	
}
