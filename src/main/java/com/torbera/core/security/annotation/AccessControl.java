/*
 * Runtime-retained annotation for classes and methods. Its mark identifies the resource and
 * defaults to 0, so marks left unset collide in AclResourceUtils.
 */
package com.torbera.core.security.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 资源访问控制
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessControl {
    int mark() default 0;

    String name() default "";
}
