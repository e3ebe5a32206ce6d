/*
 * Builds the set of access-control resources by scanning the given packages for classes annotated
 * with AccessControl. Each such class becomes one resource whose action holds the paths from its
 * request-mapping annotation. Each public method that also carries AccessControl becomes a child
 * resource. The child's paths are every class path joined with every method path, and its
 * parentMark is set to the class mark. Paths are normalised in place to start with a slash and to
 * lose one trailing slash before joining. A mark that repeats anywhere in the scan aborts the
 * whole call with an exception.
 */
package com.torbera.core.security;

import com.torbera.core.security.annotation.AccessControl;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AclResourceUtils {
    private static final Logger log = LoggerFactory.getLogger(AclResourceUtils.class);
    /**
     * Simple names of the annotations whose value(), or else path(), supplies request paths;
     * matching ignores the package.
     */
    private static final List<String> SUPPORT_RESOURCE_LIST = Arrays.asList(
            "RequestMapping", "PutMapping", "GetMapping",
            "PostMapping", "DeleteMapping", "PatchMapping");

    public static Set<AclResource> getResources(String... basePackage) {
        Set<AclResource> resources = new HashSet<>();
        // 获取到被@AccessControl注解修饰的类
        Collection<Class<?>> classCollection = new Scanner().scan(AccessControl.class, basePackage);
        classCollection.forEach(sc -> {
            String[] parentPaths = getPaths(sc.getAnnotations());
            // The array is changed in place, so the class action and every method path joined
            // below use the slash-corrected form.
            resolvePath(parentPaths);
            // 类级别实体资源赋值
            AccessControl classAnnotation = sc.getAnnotation(AccessControl.class);
            // Kept outside the method loop so that each method resource links back to this class
            // through parentMark.
            Integer mark = classAnnotation.mark();
            AclResource classAcl = AclResource.AclResourceBuilder.anAclResource()
                    .mark(mark)
                    .action(String.join(",", parentPaths))
                    .name(classAnnotation.name())
                    .build();
            addResource(resources, classAcl);

            // 具体方法实体资源赋值
            Method[] methods = sc.getMethods();
            // getMethods returns only public methods, inherited ones included, so a non-public
            // method with AccessControl is skipped.
            for (Method method : methods) {
                if (method.isAnnotationPresent(AccessControl.class)) {
                    AccessControl methodAnnotation = method.getAnnotation(AccessControl.class);
                    // A method with AccessControl but no mapping annotation gets paths {""}, so
                    // its action equals the class paths; for example, class "/a" gives "/a".
                    String[] methodPaths = getPaths(method.getAnnotations());
                    resolvePath(methodPaths);
                    // 父类路径和方法路径合并成完整路径，多个路径以英文逗号分隔，表示父mark类下的子方法
                    AclResource methodAcl = AclResource.AclResourceBuilder.anAclResource()
                            .mark(methodAnnotation.mark())
                            .action(String.join(",", assemblePath(parentPaths, methodPaths)))
                            .name(methodAnnotation.name())
                            .parentMark(mark)
                            .build();
                    addResource(resources, methodAcl);
                }
            }

        });
        return resources;
    }

    private static void addResource(Collection<AclResource> resources, AclResource resource) {
        // contains relies on AclResource equality, which compares only the mark. Two annotations
        // left at the default mark 0 therefore collide, as does a method that reuses its class's
        // mark.
        if (resources.contains(resource)) {
            log.error("AclResource [{}] already exists!", resource.toString());
            throw new RuntimeException(String.format("AclResource [%s] already exists!", resource.getMark()));
        }
        resources.add(resource);
    }

    /**
     * Returns value() of the first supported annotation, else its path(), or the root path "" when
     * both are empty, none is present or the reflective call fails.
     */
    private static String[] getPaths(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            String simpleName = annotation.annotationType().getSimpleName();
            if (SUPPORT_RESOURCE_LIST.contains(simpleName)) {
                try {
                    Method valueMethod = annotation.annotationType().getDeclaredMethod("value");
                    // The cast expects value() to return String[]; any other return type throws a
                    // ClassCastException, which is not caught here.
                    String[] paths = (String[]) valueMethod.invoke(annotation);
                    if (paths.length == 0) {
                        paths = (String[]) annotation.annotationType().getDeclaredMethod("path").invoke(annotation);
                    }
                    return paths.length > 0 ? paths : new String[]{""};
                } catch (NoSuchMethodException e) {
                    // After a logged failure the loop goes on, so a later supported annotation can
                    // still supply the paths.
                    log.error("错误：", e);
                } catch (IllegalAccessException e) {
                    log.error("错误：", e);
                } catch (InvocationTargetException e) {
                    log.error("错误：", e);

                }
            }
        }
        return new String[]{""};
    }


    private static void resolvePath(String... paths) {
        if (paths != null && paths.length > 0) {
            for (int i = 0; i < paths.length; i++) {
                // 路径补全头部斜杠
                if (!paths[i].startsWith("/")) {
                    // An empty path becomes "/" here and then "" below, so the root always ends as
                    // "".
                    paths[i] = "/" + paths[i];
                }
                // 路径去掉尾部斜杠
                if (paths[i].endsWith("/")) {
                    // Only one trailing slash is removed: "users/" ends as "/users", "/" ends as
                    // "", and "a//" ends as "/a/".
                    paths[i] = paths[i].substring(0, paths[i].length() - 1);
                }
            }
        }
    }


    /**
     * Joins every parent path with every method path, parent paths in order, e.g. parents "/a"
     * and "/b" with method "/x" give "/a/x" and "/b/x".
     */
    private static List<String> assemblePath(String[] parentPaths, String... methodPaths) {
        List<String> paths = new ArrayList<>();
        for (String parentPath : parentPaths) {
            for (String methodPath : methodPaths) {
                // A root parent "" with method path "/x" gives "/x"; two parent paths and three
                // method paths give six entries.
                paths.add(parentPath + methodPath);
            }
        }
        return paths;
    }
}
