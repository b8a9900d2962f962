/*
 * Mutable holder for a short product entry, as listed in ProductBriefResponse.res. It holds an id,
 * a title, an image URL and the price, cash and gold values, all kept as Strings.
 */
package com.example.mtw.bean;

public class ProductBrief {

	/**
	 * The capitalized field names differ from the lowercase setter parameters. That is why setters
	 * such as setId can assign without this.
	 */
	private String Id;
	private String Title;
	/**
	 * Cash, gold, price and gold-deduction values stay Strings. Any arithmetic needs parsing by
	 * the caller, and a non-numeric value is not rejected here.
	 */
	private String xianjin;
	private String jinbi;
	private String Price;
	private String jinbi_dikou;
	private String ImgUrl;

	/**
	 * @return 商品id
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @return 商品主图
	 */
	public String getImgUrl() {
		return ImgUrl;
	}

	/**
	 * @return 商品所需要金币数
	 */
	public String getJinbi() {
		return jinbi;
	}

	/**
	 * @return 商品金币抵扣指数
	 */
	public String getJinbi_dikou() {
		return jinbi_dikou;
	}

	/**
	 * @return 商品价格
	 */
	public String getPrice() {
		return Price;
	}

	/**
	 * @return 商品标题
	 */
	public String getTitle() {
		return Title;
	}

	/**
	 * @return 商品所需要现金
	 */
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
