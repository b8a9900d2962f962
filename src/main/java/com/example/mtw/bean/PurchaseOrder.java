/*
 * Mutable record of one purchase order, as listed by OrderListResponse. It links the buyer, the
 * seller, an activity and a group-buy instance to the order's detail lines and paid total. It
 * nests an ActivityInfo and a GrouponInfo and also keeps activityId as a separate int. Nothing in
 * this class keeps that id and the nested activity in step.
 */
package com.example.mtw.bean;

import java.util.List;

public class PurchaseOrder {

	/**
	 * 活动参数:(拼团活动实体)
	 */
	private ActivityInfo activity;

	/**
	 * 活动id
	 */
	private int activityId;

	/**
	 * 创建时间
	 */
	private String createTime;

	/**
	 * 拼团实例
	 */
	private GrouponInfo groupon;

	/**
	 * 订单ID
	 */
	private int id;

	/**
	 * 买家id
	 */
	private int memberId;

	/**
	 * 订单编号
	 */
	private String num;

	/**
	 * 订单详情列表
	 */
	private List<OrderDetailBean> orderDetailList;

	/**
	 * 支付的总金额
	 */
	private double payMoney;

	/**
	 * 卖家id
	 */
	private int sellerMemberId;

	/**
	 * 订单状态
	 */
	private int state;

	

	public ActivityInfo getActivity() {
		return activity;
	}

	public int getActivityId() {
		return activityId;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * groupon and activity stay null until set, so callers must check them before reading counts
	 * or state through them.
	 */
	public GrouponInfo getGroupon() {
		return groupon;
	}

	/**
	 * id is the numeric order key, while num holds the order number as a String. The two are set
	 * independently.
	 */
	public int getId() {
		return id;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getNum() {
		return num;
	}

	public List<OrderDetailBean> getOrderDetailList() {
		return orderDetailList;
	}

	/**
	 * payMoney is stored as given and is not computed from orderDetailList in this class.
	 */
	public double getPayMoney() {
		return payMoney;
	}

	public int getSellerMemberId() {
		return sellerMemberId;
	}

	/**
	 * state is a raw int. No order states are named or checked here.
	 */
	public int getState() {
		return state;
	}

	public void setActivity(ActivityInfo activity) {
		this.activity = activity;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGroupon(GrouponInfo groupon) {
		this.groupon = groupon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOrderDetailList(List<OrderDetailBean> orderDetailList) {
		this.orderDetailList = orderDetailList;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public void setSellerMemberId(int sellerMemberId) {
		this.sellerMemberId = sellerMemberId;
	}

	public void setState(int state) {
		this.state = state;
	}

}
