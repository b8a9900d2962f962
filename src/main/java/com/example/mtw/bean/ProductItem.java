/*
 * Mutable holder for one product line in an order, as held in ShippingOrder.productList. It keeps
 * identifiers, name, image source, count, price, gold, gold deduction and freight, all as Strings
 * with plain accessors.
 */
package com.example.mtw.bean;

public class ProductItem {

	/**
	 * Freight is stored per item, separate from the order-level freihgtCount kept in
	 * ShippingOrder.
	 */
	private String freight;
	private String id;
	private String productCode;
	/**
	 * productCount and the money-like fields are Strings, so quantity or total arithmetic needs
	 * parsing by the caller. Nothing here checks that they are numeric.
	 */
	private String productCount;
	private String productGold;
	/**
	 * productGold_dikou is kept apart from productGold and is not derived from it here.
	 */
	private String productGold_dikou;
	private String productImgSrc;
	private String productName;
	private String productPrice;

	public String getFreight() {
		return freight;
	}

	public String getId() {
		return id;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getProductGold() {
		return productGold;
	}

	public String getProductGold_dikou() {
		return productGold_dikou;
	}

	public String getProductImgSrc() {
		return productImgSrc;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

	public void setProductGold(String productGold) {
		this.productGold = productGold;
	}

	public void setProductGold_dikou(String productGold_dikou) {
		this.productGold_dikou = productGold_dikou;
	}

	public void setProductImgSrc(String productImgSrc) {
		this.productImgSrc = productImgSrc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

}
