package com.ixdeto.pcs.enums;

/**
 * 用来描述 商品的服务等级规则的 枚举
 */
public enum SkuServiceLevelEnum {
}
