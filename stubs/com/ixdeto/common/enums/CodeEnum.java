// Stands in for the maker's library com.ixdeto.common.enums: only the members PCS calls.
package com.ixdeto.common.enums;

/** An enum constant identified by a code. */
public interface CodeEnum<T> {
    T getCode();
}
