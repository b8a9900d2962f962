package com.example.mtw.bean;

/**
 * One colour a product comes in, as listed in the "Color" array of the product detail reply; the
 * name (e.g. "黑", "黄") picks the swatch colour.
 */
public class ProductColor {

	private String name;

	public String getName() {
		return name;
	}
}
