/*
 * Lists order purposes, each with an integer key and a Chinese label, and converts between the two
 * in both directions. The static getValue(Integer) and getKey(String) overload the instance
 * getters of the same names.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PoPurposeEnum {
	REGULAR_SALES(1, "常规销售"), 
	
	LIVE_SALES(2, "直播销售"),
	
	LARGE_CUSTOMER_GROUP_PURCHASE(3, "大客户集采"),
	
	/**
	 * Key 0 is declared last, so listMap and both scans visit keys in the order 1, 2, 3, 0.
	 */
	OTHER(0, "其它");

	private Integer key;
	
	private String value;

	private PoPurposeEnum(Integer key, String value) {
		this.key = key;
		this.value = value;
	}
	
	
	/**
	 * Maps here use "key" and "value" as their keys, one fresh map per purpose.
	 */
	public final static List<Map<String,Object>> listMap(){
		List<Map<String,Object>> listMap = new ArrayList<>();
		for(PoPurposeEnum poPurposeEnum : PoPurposeEnum.values()){
			Map<String,Object> map = new HashMap<>();
			map.put("key", poPurposeEnum.key);
			map.put("value", poPurposeEnum.value);
			listMap.add(map);
		}
		return listMap;
	}

	/**
	 * A null or unmatched key gives an empty string.
	 */
	public final static String getValue(Integer key) {
		if (key == null) {
			return "";
		}
		for (PoPurposeEnum poPurposeEnum : PoPurposeEnum.values()) {
			if (poPurposeEnum.key == key) {
				return poPurposeEnum.value;
			}
		}
		return "";
	}
	
	/**
	 * Matches the label exactly, e.g. the live-sales label gives 2. It returns null when
	 * EmptyUtil.isEmpty reports the value empty or when no label matches.
	 */
	public final static Integer getKey(String value) {
		if(EmptyUtil.isEmpty(value)) {
			return null;
		}
		for (PoPurposeEnum poPurposeEnum : PoPurposeEnum.values()) {
			if (poPurposeEnum.value.equals(value)) {
				return poPurposeEnum.key;
			}
		}
		return null;
	}


	public Integer getKey() {
		return key;
	}

	public void setKey(Integer key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
