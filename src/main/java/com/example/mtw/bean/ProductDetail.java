/*
 * Mutable holder for one product's full detail. It has ProductBrief's fields except ImgUrl, plus a
 * description and lists of sizes, colors and images. Accessors pass values and list references
 * straight through, and toString renders every field.
 */
package com.example.mtw.bean;

import java.util.List;

public class ProductDetail {
	
	private String Id;
	private String Title;
	private String xianjin;
	private String jinbi;
	private String Price;
	private String jinbi_dikou;
	private String Describe;
	/**
	 * The three list fields start null and are never defaulted to empty, so callers must check
	 * them before iterating.
	 */
	private List<ProductSize> Size;
	private List<ProductColor> Color;
	private List<ProductImage> imglist;
	
	
	public List<ProductColor> getColor() {
		return Color;
	}
	public String getDescribe() {
		return Describe;
	}
	public String getId() {
		return Id;
	}
	public List<ProductImage> getImglist() {
		return imglist;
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
	public List<ProductSize> getSize() {
		return Size;
	}
	public String getTitle() {
		return Title;
	}
	public String getXianjin() {
		return xianjin;
	}
	
	
	/**
	 * Capitalized fields such as Color, Size and Describe let these setters assign without this.
	 */
	public void setColor(List<ProductColor> color) {
		Color = color;
	}
	public void setDescribe(String describe) {
		Describe = describe;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setImglist(List<ProductImage> imglist) {
		this.imglist = imglist;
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
	public void setSize(List<ProductSize> size) {
		Size = size;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setXianjin(String xianjin) {
		this.xianjin = xianjin;
	}
	/**
	 * Builds a one-line dump of every field. String fields are wrapped in single quotes, while the
	 * three lists are appended through their own toString. Any null field prints as null.
	 */
	@Override
	public String toString() {
		return "ResEntity{" +
				"Id='" + Id + '\'' +
				", Title='" + Title + '\'' +
				", xianjin='" + xianjin + '\'' +
				", jinbi='" + jinbi + '\'' +
				", Price='" + Price + '\'' +
				", jinbi_dikou='" + jinbi_dikou + '\'' +
				", Describe='" + Describe + '\'' +
				", Size=" + Size +
				", Color=" + Color +
				", imglist=" + imglist +
				'}';
	}
}
