package com.ixdeto.pcs.vo.digitLabel;

import org.junit.jupiter.api.Test;

import java.util.Set;

import static com.ixdeto.pcs.vo.digitLabel.DigitLabelUtil.isRequiredField;
import static com.ixdeto.pcs.vo.digitLabel.DigitLabelUtil.isShowField;
import static org.junit.jupiter.api.Assertions.*;

class DigitLabelUtilTest {

    private static DigitLabelFieldDictData field(DigitLabelFieldDictData.Show show, DigitLabelFieldDictData.Required req) {
        DigitLabelFieldDictData.FieldConfig c = new DigitLabelFieldDictData.FieldConfig();
        c.show = show;
        c.required = req;
        DigitLabelFieldDictData d = new DigitLabelFieldDictData();
        d.setFieldConfig(c);
        return d;
    }

    private static DigitLabelFieldDictData.Show show(Set<Integer> types, Set<Integer> sources) {
        DigitLabelFieldDictData.Show s = new DigitLabelFieldDictData.Show();
        s.productTypeList = types;
        s.productSourceList = sources;
        return s;
    }

    private static DigitLabelFieldDictData.Required req(Integer always, Set<Integer> types, Set<Integer> sources) {
        DigitLabelFieldDictData.Required r = new DigitLabelFieldDictData.Required();
        r.required = always;
        r.productTypeList = types;
        r.productSourceList = sources;
        return r;
    }

    @Test
    void showNeedsBothTypeAndSource() {
        DigitLabelFieldDictData d = field(show(Set.of(1), Set.of(2)), null);
        assertTrue(isShowField(d, 1, 2));
        assertFalse(isShowField(d, 1, 1));
        assertFalse(isShowField(d, 2, 2));
        assertFalse(isShowField(d, null, 2));
    }

    @Test
    void showWithoutRulesOrConfig() {
        assertFalse(isShowField(new DigitLabelFieldDictData(), 1, 1));
        assertTrue(isShowField(field(null, null), null, null));
        // an empty set accepts any value, even null
        assertTrue(isShowField(field(show(Set.of(), Set.of(2)), null), null, 2));
    }

    @Test
    void requiredRules() {
        assertTrue(isRequiredField(field(null, req(1, null, null)), null, null));
        assertFalse(isRequiredField(field(null, req(0, null, null)), 1, 1));
        assertFalse(isRequiredField(field(null, req(null, Set.of(), Set.of())), 1, 1));
        assertFalse(isRequiredField(field(null, null), 1, 1));
        assertFalse(isRequiredField(new DigitLabelFieldDictData(), 1, 1));
        DigitLabelFieldDictData byType = field(null, req(0, Set.of(2), null));
        assertTrue(isRequiredField(byType, 2, 1));
        assertFalse(isRequiredField(byType, 1, 1));
        assertFalse(isRequiredField(byType, null, 1));
        assertFalse(isRequiredField(field(null, req(null, Set.of(2), Set.of(1))), 2, 2));
    }
}
