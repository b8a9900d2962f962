/*
 * Mutable profile of one member, carried together with a response code and message. It covers
 * contact data, region IDs, wallet values, rank and the store link. All twenty-two fields pass
 * through plain getters and setters with no validation or derived values. Unset ints and doubles
 * read as 0, and unset Strings read as null.
 */
package com.example.mtw.bean;

public class UserInfo {

	/**
	 * 地址
	 */
	private String address;
	/**
	 * 区域ID
	 */
	private int areaID;
	/**
	 * 头像
	 */
	private String avatar;
	/**
	 * 余额
	 */
	private double balance;
	/**
	 * 城市ID
	 */
	private int cityID;
	/**
	 * 编号
	 */
	private String code;
	/**
	 * 直接下级
	 */
	private int directlyChildCount;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 商家审核状态
	 */
	private int storeCheckState;
	/**
	 * 金币
	 */
	private int goldCount;
	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 消息
	 */
	private String msg;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 *  商铺ID
	 */
	private int storeId;
	/**
	 * 用户名
	 */
	private String nickName;
	/**
	 * 电话
	 */
	private String phone;
	/**
	 * 省份ID
	 */
	private int provinceID;
	/**
	 * 等级
	 */
	private String rank;
	/**
	 * 奖励
	 */
	private double rewardMoney;
	/**
	 * 性别
	 */
	private int sex;
	/**
	 * 银币
	 */
	private int silverCount;
	/**
	 * 邮政编码
	 */
	private String zipCode;

	public String getAddress() {
		return address;
	}

	/**
	 * areaID, cityID and provinceID are independent ints. Nothing here checks that an area belongs
	 * to the given city or province.
	 */
	public int getAreaID() {
		return areaID;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * balance and rewardMoney are doubles, and goldCount and silverCount are ints. They are stored
	 * separately, and none is computed from another.
	 */
	public double getBalance() {
		return balance;
	}

	public int getCityID() {
		return cityID;
	}

	/**
	 * code and msg sit beside the profile fields, so one object carries both the reply status and
	 * the user data.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * directlyChildCount is a plain int with no range check. It is not derived from any other
	 * field.
	 */
	public int getDirectlyChildCount() {
		return directlyChildCount;
	}

	public String getEmail() {
		return email;
	}

	public int getGoldCount() {
		return goldCount;
	}

	/**
	 * mobile and phone are two separate String fields. Neither setter writes into the other.
	 */
	public String getMobile() {
		return mobile;
	}

	public String getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public int getProvinceID() {
		return provinceID;
	}

	/**
	 * rank is a String rather than a number, so ranks cannot be compared in order without parsing.
	 */
	public String getRank() {
		return rank;
	}

	public double getRewardMoney() {
		return rewardMoney;
	}

	/**
	 * sex is a raw int with no named values, and callers decide how to read it.
	 */
	public int getSex() {
		return sex;
	}

	public int getSilverCount() {
		return silverCount;
	}

	/**
	 * storeCheckState and storeId are kept apart, so a non-zero storeId says nothing here about
	 * the check state.
	 */
	public int getStoreCheckState() {
		return storeCheckState;
	}

	public int getStoreId() {
		return storeId;
	}

	/**
	 * zipCode is a String, so leading zeros are kept exactly as set.
	 */
	public String getZipCode() {
		return zipCode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDirectlyChildCount(int directlyChildCount) {
		this.directlyChildCount = directlyChildCount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGoldCount(int goldCount) {
		this.goldCount = goldCount;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setRewardMoney(double rewardMoney) {
		this.rewardMoney = rewardMoney;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSilverCount(int silverCount) {
		this.silverCount = silverCount;
	}

	public void setStoreCheckState(int storeCheckState) {
		this.storeCheckState = storeCheckState;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
