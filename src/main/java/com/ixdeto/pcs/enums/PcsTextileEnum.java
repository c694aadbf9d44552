/*
 * Groups the care-label codes into six care categories, each with a key, a broader type, a Chinese
 * name and the list of codes it covers. Lookups go by key (getEnumByKey, getNameByKey through
 * ENUM_MAP, getTypeByKey) or by a single code (getEnumByValue), which finds the category a code
 * belongs to. ALL_ENUMS and ENUM_MAP are built once at class initialisation.
 */
package com.ixdeto.pcs.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum PcsTextileEnum {
    WASHING("washing", "washing", "水洗", Arrays.asList(
            "u153",
            "u155",
            "u157",
            "u159",
            "u161",
            "u163",
            "u165",
            "u167",
            "u169",
            "u171",
            "u173",
            "u175",
            "u177",
            "u179"
    )),
    BLEACH("bleach", "bleach", "漂白", Arrays.asList(
            "u191",
            "u189",
            "u187"
    )),
    /**
     * Shares the type "drying" with TURN_DRYING, so type alone does not tell the two drying
     * categories apart; the key does.
     */
    NATURAL_DRYING("naturalDrying", "drying", "自然干燥", Arrays.asList(
            "u203",
            "u205",
            "u207",
            "u201",
            "u209",
            "u211",
            "u213",
            "u215"
    )),
    TURN_DRYING("turnDrying", "drying", "翻转干燥", Arrays.asList(
            "u199",
            "u221",
            "u219"
    )),

    IRONING("ironing", "ironing", "熨烫", Arrays.asList(
            "u227",
            "u229",
            "u231",
            "u233"
    )),
    PROFESSIONAL_MAINTENANCE("professionalMaintenance", "professionalMaintenance", "专业维护", Arrays.asList(
            "u241",
            "u243",
            "u245",
            "u239",
            "u247",
            "u249",
            "u251",
            "u253"
    ));

    private String key;
    private String type;
    private String name;
    /**
     * Fixed-size list from Arrays.asList. Each code appears in exactly one category, so
     * getEnumByValue finds at most one match.
     */
    private List<String> value;

    PcsTextileEnum(String key, String type, String name, List<String> value) {
        this.key = key;
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public static final List<PcsTextileEnum> ALL_ENUMS = Collections.unmodifiableList(Arrays.asList(PcsTextileEnum.values()));
    /**
     * Keys are unique; a repeated key would make Collectors.toMap throw during class
     * initialisation.
     */
    public static final Map<String, String> ENUM_MAP = ALL_ENUMS.stream().collect(Collectors.toMap(PcsTextileEnum::getKey, PcsTextileEnum::getName));

    public static PcsTextileEnum getEnumByKey(String key) {
        return ALL_ENUMS.stream()
                .filter(v -> v.getKey().equals(key))
                .findAny()
                .orElse(null);
    }

    /**
     * Finds the category whose code list contains the given code, e.g. "u219" gives TURN_DRYING;
     * an unknown code returns null.
     */
    public static PcsTextileEnum getEnumByValue(String value) {
        return ALL_ENUMS.stream()
                .filter(v -> v.getValue().contains(value))
                .findAny()
                .orElse(null);
    }

    /**
     * Returns an empty string for an unknown key.
     */
    public static String getNameByKey(String key) {
        return ENUM_MAP.getOrDefault(key, "");
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    /**
     * Returns the broader type rather than the key: "naturalDrying" and "turnDrying" both give
     * "drying", and unknown keys give "".
     */
    public static String getTypeByKey(String key) {
        PcsTextileEnum objEnum = PcsTextileEnum.getEnumByKey(key);
        return (null == objEnum) ? "" : objEnum.type;
    }
}
