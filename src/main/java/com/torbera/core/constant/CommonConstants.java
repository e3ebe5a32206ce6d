/*
 * Two Integer code constants, implicitly public static final as interface fields.
 */
package com.torbera.core.constant;

public interface CommonConstants {
    Integer RESPONSE_SUCCESS_CODE = 10000;
    Integer RESPONSE_FAIL_CODE = 50000;

}
