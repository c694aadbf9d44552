/*
 * Checks DigitLabelUtil's rules for showing a field and making it required, given a product type
 * and source. The helper builds the config, and a null argument leaves that part of it out. These
 * cases show that a field with no show part is shown, that an empty list puts no limit on its
 * dimension, and that a set list needs a matching, non-null value.
 */
package com.ixdeto.pcs.vo.digitLabel;

import org.junit.jupiter.api.Test;

import java.util.Set;

import static com.ixdeto.pcs.vo.digitLabel.DigitLabelUtil.isRequiredField;
import static com.ixdeto.pcs.vo.digitLabel.DigitLabelUtil.isShowField;
import static org.junit.jupiter.api.Assertions.*;

class DigitLabelUtilTest {

    /**
     * Builds the show part only when types is non-null, and the required part only when always or
     * reqTypes is non-null, so reqSources alone builds nothing.
     */
    private static DigitLabelFieldDictData field(Set<Integer> types, Set<Integer> sources, Integer always, Set<Integer> reqTypes, Set<Integer> reqSources) {
        DigitLabelFieldDictData.FieldConfig c = new DigitLabelFieldDictData.FieldConfig();
        if (types != null) {
            c.show = new DigitLabelFieldDictData.Show();
            c.show.productTypeList = types;
            c.show.productSourceList = sources;
        }
        if (always != null || reqTypes != null) {
            c.required = new DigitLabelFieldDictData.Required();
            c.required.required = always;
            c.required.productTypeList = reqTypes;
            c.required.productSourceList = reqSources;
        }
        DigitLabelFieldDictData d = new DigitLabelFieldDictData();
        d.setFieldConfig(c);
        return d;
    }

    @Test
    void showNeedsBothTypeAndSource() {
        DigitLabelFieldDictData d = field(Set.of(1), Set.of(2), null, null, null);
        assertTrue(isShowField(d, 1, 2));
        // The type and the source must both be in their sets.
        assertFalse(isShowField(d, 1, 1));
        assertFalse(isShowField(d, 2, 2));
        assertFalse(isShowField(d, null, 2));
        // A dict with no field config at all is never shown, while a config lacking a show part is
        // always shown.
        assertFalse(isShowField(new DigitLabelFieldDictData(), 1, 1));
        assertTrue(isShowField(field(null, null, null, null, null), null, null));
        // The empty type set limits nothing, so a null type still passes when the source matches.
        assertTrue(isShowField(field(Set.of(), Set.of(2), null, null, null), null, 2));
    }

    @Test
    void requiredRules() {
        // A required flag of 1 makes the field required whatever the type and source.
        assertTrue(isRequiredField(field(null, null, 1, null, null), null, null));
        assertFalse(isRequiredField(field(null, null, 0, null, null), 1, 1));
        // Empty required lists with no flag do not make the field required.
        assertFalse(isRequiredField(field(null, null, null, Set.of(), Set.of()), 1, 1));
        assertFalse(isRequiredField(field(Set.of(), null, null, null, null), 1, 1));
        DigitLabelFieldDictData byType = field(null, null, 0, Set.of(2), null);
        // With flag 0, a type in the required type list makes the field required, and a null type
        // does not.
        assertTrue(isRequiredField(byType, 2, 1));
        assertFalse(isRequiredField(byType, 1, 1));
        assertFalse(isRequiredField(byType, null, 1));
        // The type matches but source 2 is not in the required sources, so the field is not
        // required.
        assertFalse(isRequiredField(field(null, null, null, Set.of(2), Set.of(1)), 2, 2));
    }
}
