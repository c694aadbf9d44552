// Stands in for the maker's library com.ixdeto.common.utils: only the members PCS calls.
package com.ixdeto.common.utils;

import java.util.Collection;
import java.util.Map;

/** Emptiness checks: null, an empty string, collection or map, is empty. */
public final class EmptyUtil {

    private EmptyUtil() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }
}
