/*
 * Defines payment statuses, each with an integer code and a Chinese label, using the same codes
 * and labels as PoNotePayableStatusEnum. It offers a list-of-maps view and a label lookup.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PoPaymentStatusEnum {

	CANCEL(-1, "取消"),

	DRAFT(1, "草稿"),

	AUDIT(2, "待审批"),

	REJECT(3, "驳回"),

	FINISH(12, "已完成")

	;
	private Integer value;
	
	private String label;

	private PoPaymentStatusEnum(Integer value, String label) {
		this.value = value;
		this.label = label;
	}

	/**
	 * Each call builds a new list, with one map per status in declaration order, keyed "value" and
	 * "label".
	 */
	public final static List<Map<String, Object>> listMap() {
		List<Map<String,Object>> listMap = new ArrayList<Map<String,Object>>();
		for(PoPaymentStatusEnum paymentStatusEnum : PoPaymentStatusEnum.values()){
			Map<String,Object> map = new HashMap<>();
			map.put("value", paymentStatusEnum.value);
			map.put("label", paymentStatusEnum.label);
			listMap.add(map);
		}
		return listMap;
	}

	/**
	 * A null key, or one the scan does not match, yields an empty string rather than null.
	 */
	public final static String getValueDesc(Integer key) {
		if (key == null) {
			return "";
		}
		for (PoPaymentStatusEnum paymentStatusEnum : PoPaymentStatusEnum.values()) {
			if (paymentStatusEnum.value == key) {
				return paymentStatusEnum.label;
			}
		}
		return "";
	}

	public Integer getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}

}
