/*
 * Lists contracting companies, each with a short code and English and Chinese names, and offers
 * lookups by Chinese name or by code, plus a list-of-maps view of all entries. Every lookup scans
 * the constants in declaration order.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Codes run 1 to 8 with 4 unused.
 */
public enum PoContractCompanyEnum {

	BEAST((short) 1, "Sample Firm A", "样例甲号商行"),
	BUTUT((short) 2, "Sample Firm B", "样例乙号商行"),
	/**
	 * The Chinese name here is the English name, so getCodeByChineseName finds code 3 only when
	 * given that English string.
	 */
	BEAST_HK((short) 3, "Sample Firm C", "Sample Firm C"), 
	BLUE_LOVE((short) 5, "Sample Firm D", "样例丁号商行"),
	LOVE_BLUE((short) 6, "Sample Firm E", "样例戊号商行"),
	BUYE_DAILY_CHEMICAL((short) 7, "Sample Firm F", "样例己号商行"),
	PUFF((short) 8, "Sample Firm G", "样例庚号商行")
	;
	public final Short code;
	
	public final String englishName;
	
	public final String chineseName;

	private PoContractCompanyEnum(Short code, String englishName, String chineseName) {
		this.code = code;
		this.englishName = englishName;
		this.chineseName = chineseName;
	}

	/**
	 * Read-only view of the constants in declaration order, iterated by listMapEnum and
	 * getEnumByCode.
	 */
	public final static List<PoContractCompanyEnum> ALL = Collections.unmodifiableList(Arrays.asList(PoContractCompanyEnum.values()));

	/**
	 * Returns the code of the first constant whose Chinese name equals companyDesc exactly. It
	 * returns null when none does, including for a null argument.
	 */
	public final static Short getCodeByChineseName(String companyDesc) {
		Short companyCode = null;
		for (PoContractCompanyEnum companyEnum : PoContractCompanyEnum.values()) {
			if (companyEnum.chineseName.equals(companyDesc)) {
				companyCode = companyEnum.code;
				break;
			}
		}
		return companyCode;
	}
	
	/**
	 * Builds a new list on each call, with one mutable map per company holding the keys "value"
	 * (the code) and "name" (the Chinese name).
	 */
	public final static List<Map<String, Object>> listMapEnum(){
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		for(PoContractCompanyEnum companyEnum : PoContractCompanyEnum.ALL){
			Map<String,Object> map = new HashMap<>();
			map.put("value", companyEnum.code);
			map.put("name", companyEnum.chineseName);
			list.add(map);
		}
		return list;
	}

	/**
	 * Returns null at once when EmptyUtil.isEmpty reports the code empty, and also returns null
	 * when the scan finds no constant.
	 */
	public static PoContractCompanyEnum getEnumByCode(Short code) {
		if(EmptyUtil.isEmpty(code)) {
			return null;
		}
		for(PoContractCompanyEnum c : PoContractCompanyEnum.ALL) {
			if(c.getCode() == code) {
				return c;
			}
		}
		return null;
	}
	
	public Short getCode() {
		return code;
	}

	public String getEnglishName() {
		return englishName;
	}

	public String getChineseName() {
		return chineseName;
	}
}
