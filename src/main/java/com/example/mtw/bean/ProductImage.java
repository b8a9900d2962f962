package com.example.mtw.bean;

/**
 * One picture of a product, as listed in the "imglist" array of the product detail reply.
 */
public class ProductImage {

	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}
}
