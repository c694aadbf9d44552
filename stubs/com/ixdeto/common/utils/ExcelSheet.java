// Stands in for the maker's library com.ixdeto.common.utils: only the members PCS calls.
package com.ixdeto.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The sheet name of a class in an Excel export. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ExcelSheet {
    String value() default "";
}
