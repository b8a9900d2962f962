/*
 * Mutable holder with exactly the fields of ProductBrief, as listed in ProductSummaryResponse.res.
 * Every value is a String passed straight through its accessor.
 */
package com.example.mtw.bean;

public class ProductSummary {
	
	/**
	 * As in ProductBrief, the capitalized fields let setters such as setTitle assign without this.
	 * A null set on any field is stored and returned as null.
	 */
	private String Id;
	private String Title;
	private String xianjin;
	private String jinbi;
	private String Price;
	private String jinbi_dikou;
	private String ImgUrl;
	
	public String getId() {
		return Id;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	
	public String getJinbi() {
		return jinbi;
	}
	public String getJinbi_dikou() {
		return jinbi_dikou;
	}
	public String getPrice() {
		return Price;
	}
	public String getTitle() {
		return Title;
	}
	public String getXianjin() {
		return xianjin;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	
	public void setJinbi(String jinbi) {
		this.jinbi = jinbi;
	}
	public void setJinbi_dikou(String jinbi_dikou) {
		this.jinbi_dikou = jinbi_dikou;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setXianjin(String xianjin) {
		this.xianjin = xianjin;
	}
	

	

}
