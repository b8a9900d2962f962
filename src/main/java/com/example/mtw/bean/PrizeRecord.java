package com.example.mtw.bean;

/**
 * One row of prize history. id defaults to 0 and the strings default to null until they are set.
 */
public class PrizeRecord {

	private String activityName;
	private String activityType;
	private int id;
	private int isReceive;
	private String prizeName;
	private String prizeTime;
	
	/**
	 * @return  活动名称
	 */
	public String getActivityName() {
		return activityName;
	}
	/**
	 * @return 活动类型
	 */
	public String getActivityType() {
		return activityType;
	}
	/**
	 * @return 获奖记录id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @return 是否领奖
	 */
	public int getIsReceive() {
		// isReceive is a plain int, so any value passes through unchecked.
		return isReceive;
	}
	/**
	 * @return 奖品名称
	 */
	public String getPrizeName() {
		return prizeName;
	}
	/**
	 * @return 获奖时间
	 */
	public String getPrizeTime() {
		return prizeTime;
	}

	/**
	 * @param activityName 活动名称
	 */
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	/**
	 * @param activityType 活动类型
	 */
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	/**
	 * @param id 获奖记录id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @param isReceive 是否领奖
	 */
	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}
	/**
	 * @param prizeName 奖品名称
	 */
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}
	/**
	 * @param prizeTime 获奖时间
	 */
	public void setPrizeTime(String prizeTime) {
		this.prizeTime = prizeTime;
	}
	
}
