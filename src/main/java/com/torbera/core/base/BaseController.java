/*
 * Shares one success and one failure Response, each created once, with every subclass.
 */
package com.torbera.core.base;

import com.torbera.core.util.Response;

public abstract class BaseController {
    protected static final Response SUCCESS = Response.ok();
    protected static final Response FAIL = Response.failed();
}
