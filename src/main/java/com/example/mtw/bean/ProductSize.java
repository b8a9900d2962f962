package com.example.mtw.bean;

/**
 * One size a product comes in, as listed in the "Size" array of the product detail reply.
 */
public class ProductSize {

	private String name;

	public String getName() {
		return name;
	}
}
