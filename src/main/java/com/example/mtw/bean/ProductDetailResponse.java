/*
 * Wraps a list of ProductDetail in res with a message and an int status. The setter keeps the list
 * reference it is given without copying it.
 */
package com.example.mtw.bean;

import java.util.List;

public class ProductDetailResponse {

	private String mes;
	private List<ProductDetail> res;
	private int status;

	public String getMes() {
		return mes;
	}

	public List<ProductDetail> getRes() {
		return res;
	}

	public int getStatus() {
		return status;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setRes(List<ProductDetail> res) {
		this.res = res;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
