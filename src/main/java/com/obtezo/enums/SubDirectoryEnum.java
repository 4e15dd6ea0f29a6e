/*
 * Lists storage subdirectories: each key is a relative path ending in a slash, so a file name can
 * be appended directly, and each value is a Chinese label.
 */
package com.obtezo.enums;

/**
 * 
 * @description 子目录名
 */
public enum SubDirectoryEnum {

	headImage("app/", "头像"),
	
	banner("banner/", "banner图"),
	
	look("look/", "看护报告"),
	
	ueditorHtml("ueditorHtml/", "后台生成的网页"),
	
	adInfo("Img/adInfo/", "广告图片"),
	
	information("Img/information/", "资讯图片"),
	
	obtezoGoods("Img/goods/", "商品图片"),
	
	obtezoCommodity("Img/commodity/", "商家商品介绍图");
	
	
	private String key;
	private String value;
	
	private SubDirectoryEnum(String key, String value){
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Setters mutate the shared constant, changing the path for every later caller.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
