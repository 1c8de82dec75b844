/*
 * Runtime-visible field annotation holding a min bound that defaults to 0, a max bound that
 * defaults to 100, and a required message string.
 */
package com.evdeto.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设定字符串最大和最小长度
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Size {
    int min() default 0;
    int max() default 100;
    String message();
}
