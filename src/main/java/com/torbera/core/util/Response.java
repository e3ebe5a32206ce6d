/*
 * Immutable holder for a status code: since the constructor is private, instances come only from
 * ok() and failed(), each carrying a CommonConstants code.
 */
package com.torbera.core.util;

import com.torbera.core.constant.CommonConstants;

/**
 * Response carrying a status code. It has no setters, so the instances BaseController shares
 * cannot change.
 */
public class Response {
    private final Integer code;

    /**
     * Private, so no code outside the two constants can be built.
     */
    private Response(Integer code) {
        this.code = code;
    }

    public static Response ok() {
        return new Response(CommonConstants.RESPONSE_SUCCESS_CODE);
    }

    public static Response failed() {
        return new Response(CommonConstants.RESPONSE_FAIL_CODE);
    }

    public Integer getCode() {
        return code;
    }
}
