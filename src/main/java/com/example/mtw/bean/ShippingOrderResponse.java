/*
 * Wraps a list of ShippingOrder in res with a message and an int status. The setter keeps the list
 * reference it is given without copying it.
 */
package com.example.mtw.bean;

import java.util.List;

public class ShippingOrderResponse {

	private String mes;
	private List<ShippingOrder> res;
	private int status;

	public String getMes() {
		return mes;
	}

	public List<ShippingOrder> getRes() {
		return res;
	}

	public int getStatus() {
		return status;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setRes(List<ShippingOrder> res) {
		this.res = res;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	

}
