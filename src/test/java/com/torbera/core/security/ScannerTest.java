/*
 * A Scanner with no package set finds nothing, so scanning for AccessControl yields an empty
 * result.
 */
package com.torbera.core.security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torbera.core.security.annotation.AccessControl;
import org.junit.jupiter.api.Test;

class ScannerTest {

    @Test
    void noPackageScansNothing() {
        assertTrue(new Scanner().scan(AccessControl.class).isEmpty());
    }
}
