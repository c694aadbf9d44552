/*
 * Lists paying companies, each with an integer code and a single label, and looks up a code by
 * label or a label by code; the enum is marked deprecated. Sample Firm C appears twice, as codes 3
 * and 4, with suffixed labels.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public enum PoPaymentCompanyEnum {

	BEAST(1, "样例甲号商行"),
	BUTUT(2, "样例乙号商行"),
	BEAST_HK_CB(3, "Sample Firm C-跨境"),
	BEAST_HK_OP(4, "Sample Firm C-海外加工"),
	BLUE_LOVE(5, "样例丁号商行"),
	LOVE_BLUE(6, "样例戊号商行"),
	BUYE_DAILY_CHEMICAL(7, "样例己号商行")
	;
	public final Integer value;
	
	public final String label;

	private PoPaymentCompanyEnum(Integer value, String label) {
		this.value = value;
		this.label = label;
	}

	public final static List<PoPaymentCompanyEnum> ALL = Collections.unmodifiableList(Arrays.asList(PoPaymentCompanyEnum.values()));

	/**
	 * Returns the code of the first constant whose label equals companyDesc exactly, or null if
	 * none does.
	 */
	public final static Integer getStatusByDesc(String companyDesc) {
		Integer companyValue = null;
		for (PoPaymentCompanyEnum companyEnum : PoPaymentCompanyEnum.values()) {
			if (companyEnum.label.equals(companyDesc)) {
				companyValue = companyEnum.value;
				break;
			}
		}
		return companyValue;
	}
	
	/**
	 * Maps use the keys "value" and "label", unlike the "value"/"name" pair in
	 * PoContractCompanyEnum.listMapEnum.
	 */
	public final static List<Map<String, Object>> listMapEnum(){
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		for(PoPaymentCompanyEnum companyEnum : PoPaymentCompanyEnum.ALL){
			Map<String,Object> map = new HashMap<>();
			map.put("value", companyEnum.value);
			map.put("label", companyEnum.label);
			list.add(map);
		}
		return list;
	}

	/**
	 * Returns an empty string when EmptyUtil.isEmpty reports the value empty, but null when the
	 * scan finds no constant, so callers must handle both results.
	 */
	public static String getLabel(Integer value) {
		if(EmptyUtil.isEmpty(value)) {
			return "";
		}
		for(PoPaymentCompanyEnum c : PoPaymentCompanyEnum.ALL) {
			if(c.value == value) {
				return c.label;
			}
		}
		return null;
	}
	
	public Integer getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}

}
