/*
 * Maps textile care categories to a string code and a Chinese display name, and looks up a name
 * from a code.
 */
package com.ixdeto.pcs.enums;

import com.ixdeto.common.enums.CodeEnum;

/**  
 * @desc:  认证 纺服 枚举
 */
public enum CerTextileTypeEnum implements CodeEnum<String>{
	WASHING("washing","水洗"),
	BLEACH("bleach", "漂白"),
	NATURAL_DRYING("naturalDrying", "自然干燥"),
	TURN_DRYING("turnDrying", "翻转干燥"),
	IRONING("ironing","熨烫"),
	PROFESSIONAL_MAINTENANCE("professionalMaintenance","专业保养"),
	WRING_OUT("wringOut","拧干");


	public final String code;
	public final String name;

	CerTextileTypeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	/**
	 * Scans the constants in declaration order using code.equals(input), so a null or unknown code
	 * returns an empty string, while getName("bleach") returns the BLEACH label.
	 */
	public static String getName(String code){
		for (CerTextileTypeEnum clothingTypeEnum : values()) {
			if (clothingTypeEnum.code.equals(code)) {
				return clothingTypeEnum.name;
			}
		}
		return "";
	}
	
	@Override
	public String getCode() {
		return code;
	}

	/**
	 * Instance overload with no argument, separate from the static lookup by code above.
	 */
	public String getName() {
		return name;
	}
}
