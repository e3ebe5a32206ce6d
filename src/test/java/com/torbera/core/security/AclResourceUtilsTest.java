/*
 * Exercises resource scanning: getResources builds one AclResource for each @AccessControl class
 * or method under a package, and these tests check marks, names, parent links and joined action
 * paths against the example and fixture packages.
 */
package com.torbera.core.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AclResourceUtilsTest {

    /**
     * Keys resources by mark for lookup; Collectors.toMap would itself throw on a repeated mark,
     * so this helper relies on marks being unique.
     */
    private static Map<Integer, AclResource> byMark(String basePackage) {
        Set<AclResource> resources = AclResourceUtils.getResources(basePackage);
        return resources.stream().collect(Collectors.toMap(AclResource::getMark, Function.identity()));
    }

    @Test
    void buildsClassAndMethodResources() {
        Map<Integer, AclResource> resources = byMark("com.torbera.example");

        // Only annotated members count: UserController.ping is mapped but has no @AccessControl,
        // so the marks stop at 3.
        assertEquals(Set.of(1, 2, 3), resources.keySet());
        AclResource user = resources.get(1);
        assertEquals("user", user.getName());
        assertEquals("/user", user.getAction());
        assertNull(user.getParentMark());
        AclResource list = resources.get(2);
        assertEquals("list users", list.getName());
        // The class path "user/" and the method paths "list" and "/all/" end up with one leading
        // slash and no trailing one, and the results are joined by commas.
        assertEquals("/user/list,/user/all", list.getAction());
        assertEquals(1, list.getParentMark());
        assertEquals("/user/save", resources.get(3).getAction());
    }

    @Test
    void duplicateMarkThrows() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> AclResourceUtils.getResources("com.torbera.fixture.duplicate"));
        assertEquals("AclResource [7] already exists!", e.getMessage());
    }

    @Test
    void handlesSubclassRootMappingSeveralClassPathsAndPathAttribute() {
        Map<Integer, AclResource> resources = byMark("com.torbera.fixture.edge");

        assertEquals(Set.of(3, 4, 5, 6, 7, 8), resources.keySet());
        assertEquals("", resources.get(3).getAction());
        assertEquals("/y", resources.get(4).getAction());
        assertEquals("/a,/b", resources.get(5).getAction());
        assertEquals("/a/x,/b/x", resources.get(6).getAction());
        assertEquals("/a/z,/b/z", resources.get(7).getAction());
        assertEquals("/a,/b", resources.get(8).getAction());
    }
}
