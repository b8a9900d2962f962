/*
 * Mutable holder for a single prize result, together with the response code and message that came
 * with it. All thirteen fields are set and read through plain accessors with no checks or
 * conversion. The class adds no logic of its own.
 */
package com.example.mtw.bean;

public class PrizeInfo {

	/**
	 * Activity end time and prize time are kept as raw Strings. Nothing here parses or compares
	 * them, so callers must handle format and null themselves.
	 */
	private String activityEndTime;
	private String activityType;
	private String code;
	/**
	 * isGoldPrize and isReceive are ints rather than booleans, and the meaning of each value is
	 * left to callers. Both read 0 until set.
	 */
	private int isGoldPrize;
	private int isReceive;
	private String msg;
	/**
	 * prizeGoldCount and prizeLv are plain ints with no range check, so negative values pass
	 * through unchanged.
	 */
	private int prizeGoldCount;
	private int prizeLv;
	private String prizeName;
	private String prizeTime;
	private String storeLogo;
	private String storeName;
	/**
	 * The store fields are Strings copied in and out as given. An unset store field reads as null.
	 */
	private String storePhone;
	
	public String getActivityEndTime() {
		return activityEndTime;
	}
	public String getActivityType() {
		return activityType;
	}
	public String getCode() {
		return code;
	}
	public int getIsGoldPrize() {
		return isGoldPrize;
	}
	public int getIsReceive() {
		return isReceive;
	}
	public String getMsg() {
		return msg;
	}
	public int getPrizeGoldCount() {
		return prizeGoldCount;
	}
	public int getPrizeLv() {
		return prizeLv;
	}
	public String getPrizeName() {
		return prizeName;
	}
	public String getPrizeTime() {
		return prizeTime;
	}
	public String getStoreLogo() {
		return storeLogo;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getStorePhone() {
		return storePhone;
	}
	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setIsGoldPrize(int isGoldPrize) {
		this.isGoldPrize = isGoldPrize;
	}
	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPrizeGoldCount(int prizeGoldCount) {
		this.prizeGoldCount = prizeGoldCount;
	}
	public void setPrizeLv(int prizeLv) {
		this.prizeLv = prizeLv;
	}
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}
	public void setPrizeTime(String prizeTime) {
		this.prizeTime = prizeTime;
	}
	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}
	
	

}
