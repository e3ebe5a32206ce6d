/*
 * Finds the classes in the given packages that carry an annotation, using the Reflections library.
 * When no packages are given, it logs a warning and returns an empty set without scanning.
 */
package com.torbera.core.security;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.Set;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Scanner {
    private static final Logger log = LoggerFactory.getLogger(Scanner.class);

    public Set<Class<?>> scan(Class<? extends Annotation> annotation, String... basePackage) {
        if (null == basePackage || basePackage.length == 0) {
            // 需要扫描的包为空
            log.warn("Base package is not set!");
            return new HashSet<>();
        }
        Reflections reflections = new Reflections(basePackage);
        return reflections.getTypesAnnotatedWith(annotation, true);
    }
}
