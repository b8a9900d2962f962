/*
 * Mutable holder for one group-buy instance, used as PurchaseOrder's groupon field. Its four int
 * fields pass through plain getters and setters with no validation, so an unset field reads as 0.
 */
package com.example.mtw.bean;

public class GrouponInfo {

	/**
	 * 参加人数
	 */
	private int joinCount;

	/**
	 * 开团ID
	 */
	private int launchId;

	/**
	 * 开团状态
	 */
	private int launchState;

	/**
	 * 累计人数
	 */
	private int stepCount;

	public int getJoinCount() {
		return joinCount;
	}

	public int getLaunchId() {
		return launchId;
	}

	/**
	 * launchState is returned as a raw int. No states are named or checked here.
	 */
	public int getLaunchState() {
		return launchState;
	}

	public int getStepCount() {
		return stepCount;
	}

	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	public void setLaunchId(int launchId) {
		this.launchId = launchId;
	}

	public void setLaunchState(int launchState) {
		this.launchState = launchState;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

}
