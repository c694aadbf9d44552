/*
 * Maps textile care-label codes such as "u153" to a Chinese care label and an English
 * care-category type, and offers static lookups by code. ALL_ENUMS and ENUM_MAP are built once
 * when the enum class initialises, from the constants in declaration order. getName reads the map,
 * while getEnumByKey and getTypeByKey scan the list. The type strings are the same as the keys of
 * PcsTextileEnum, whose code lists hold these same codes.
 */
package com.ixdeto.pcs.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum PcsSkuCertificateTextileEnum {

    // 水洗 14
    u153("u153", "水洗", "washing"),
    u155("u155", "水洗", "washing"),
    u157("u157", "水洗", "washing"),
    u159("u159", "水洗", "washing"),
    u161("u161", "水洗", "washing"),
    u163("u163", "水洗", "washing"),
    u165("u165", "水洗", "washing"),
    u167("u167", "水洗", "washing"),
    u169("u169", "水洗", "washing"),
    u171("u171", "水洗", "washing"),
    u173("u173", "水洗", "washing"),
    u175("u175", "水洗", "washing"),
    u177("u177", "水洗", "washing"),
    u179("u179", "水洗", "washing"),


    // 漂白 3
    u191("u191", "漂白", "bleach"),
    u189("u189", "漂白", "bleach"),
    u187("u187", "漂白", "bleach"),

    // 自然晾干 8
    u203("u203", "自然干燥", "naturalDrying"),
    u205("u205", "自然干燥", "naturalDrying"),
    u207("u207", "自然干燥", "naturalDrying"),
    u201("u201", "自然干燥", "naturalDrying"),
    u209("u209", "自然干燥", "naturalDrying"),
    u211("u211", "自然干燥", "naturalDrying"),
    u213("u213", "自然干燥", "naturalDrying"),
    u215("u215", "自然干燥", "naturalDrying"),



    // 翻转晾干3
    u199("u199", "翻转干燥", "turnDrying"),
    u221("u221", "翻转干燥", "turnDrying"),
    u219("u219", "翻转干燥", "turnDrying"),



    // 熨烫4
    u227("u227", "熨烫", "ironing"),
    u229("u229", "熨烫", "ironing"),
    u231("u231", "熨烫", "ironing"),
    u233("u233", "熨烫", "ironing"),



    // 专业维护8
    u241("u241", "专业维护", "professionalMaintenance"),
    u243("u243", "专业维护", "professionalMaintenance"),
    u245("u245", "专业维护", "professionalMaintenance"),
    u239("u239", "专业维护", "professionalMaintenance"),
    u247("u247", "专业维护", "professionalMaintenance"),
    u249("u249", "专业维护", "professionalMaintenance"),
    u251("u251", "专业维护", "professionalMaintenance"),
    u253("u253", "专业维护", "professionalMaintenance");



    /**
     * Code such as "u153". Each constant's key equals its own name, and all keys are distinct,
     * which ENUM_MAP relies on.
     */
    private String key;
    private String value;
    private String type;

    PcsSkuCertificateTextileEnum(String key,String value,String type){
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public static final List<PcsSkuCertificateTextileEnum> ALL_ENUMS = Collections.unmodifiableList(Arrays.asList(PcsSkuCertificateTextileEnum.values()));
    /**
     * Collectors.toMap throws IllegalStateException on a repeated key, so adding a constant with
     * an existing key would make class initialisation fail. Values are the Chinese labels, so
     * several keys map to one label.
     */
    public final static Map<String,String> ENUM_MAP = ALL_ENUMS.stream().collect(Collectors.toMap(PcsSkuCertificateTextileEnum::getKey,PcsSkuCertificateTextileEnum::getValue));

    /**
     * Linear scan over all constants. Keys are unique, so at most one matches and findAny gives
     * the same result every time; a null or unknown key matches nothing and yields null.
     */
    public static PcsSkuCertificateTextileEnum getEnumByKey(String key) {
        return ALL_ENUMS.stream()
                .filter(v -> v.getKey().equals(key))
                .findAny()
                .orElse(null);
    }

    /**
     * Returns the Chinese label for a code, or an empty string when the code is not a key; e.g.
     * "u191" gives the bleach label.
     */
    public static String getName(String key){
        return ENUM_MAP.getOrDefault(key,"");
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reuses getEnumByKey and turns a miss into an empty string instead of null; e.g. "u199" gives
     * "turnDrying" and "u999" gives "".
     */
    public static String getTypeByKey(String key){
        PcsSkuCertificateTextileEnum objEnum = PcsSkuCertificateTextileEnum.getEnumByKey(key);
        return (null == objEnum) ? "" : objEnum.type;
    }
}
