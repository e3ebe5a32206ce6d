/*
 * Checks that a controller subclass answers through the shared SUCCESS and FAIL responses it
 * inherits, expecting the codes 10000 and 50000.
 */
package com.torbera.core.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torbera.example.UserController;
import org.junit.jupiter.api.Test;

class BaseControllerTest {

    @Test
    void subclassAnswersSharedCodes() {
        UserController controller = new UserController();
        assertEquals(10000, controller.list().getCode());
        assertEquals(50000, controller.save().getCode());
    }
}
