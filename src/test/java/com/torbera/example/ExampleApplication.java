/*
 * Demo entry point that lists the example package's resources in mark order, then calls each
 * UserController handler and prints its response code.
 */
package com.torbera.example;

import com.torbera.core.security.AclResource;
import com.torbera.core.security.AclResourceUtils;

import java.util.Comparator;

/**
 * Prints the resources found in this package, then the code each controller method answers.
 */
public class ExampleApplication {
    public static void main(String[] args) {
        // getResources returns a Set, which has no set order, so sorting by mark keeps the
        // printout stable; the class-level resource prints parentMark=null.
        AclResourceUtils.getResources("com.torbera.example").stream()
                .sorted(Comparator.comparing(AclResource::getMark))
                .forEach(r -> System.out.printf("mark=%d name=%s action=%s parentMark=%s%n",
                        r.getMark(), r.getName(), r.getAction(), r.getParentMark()));
        UserController controller = new UserController();
        System.out.println("list -> " + controller.list().getCode());
        System.out.println("save -> " + controller.save().getCode());
        System.out.println("ping -> " + controller.ping().getCode());
    }
}
