/*
 * Names the phone platforms a user logs in from. Each key is the lower-case login_type that job
 * compares a user's stored login type with.
 */
package com.obtezo.enums;

/**
 * 
 * @description 手机类型
 */
public enum PhoneTypeEnum {

	android("android"),
	
	ios("ios");
	
	private String key;
	
	private PhoneTypeEnum(String key){
		this.key = key;
	}

	public String getKey() {
		return key;
	}
	
}
