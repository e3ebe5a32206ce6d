/*
 * Sample controller for the resource-scanning tests: class mark 1 becomes the parent of methods 2
 * and 3, whose actions combine the class path with each method path.
 */
package com.torbera.example;

import com.torbera.core.base.BaseController;
import com.torbera.core.security.annotation.AccessControl;
import com.torbera.core.util.Response;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Example controller: the class and two of its methods are access-controlled resources.
 */
@RequestMapping("user/")
@AccessControl(mark = 1, name = "user")
public class UserController extends BaseController {

    /**
     * Two paths give two actions, and despite their differing slashes they yield /user/list and
     * /user/all.
     */
    @GetMapping({"list", "/all/"})
    @AccessControl(mark = 2, name = "list users")
    public Response list() {
        return SUCCESS;
    }

    @PostMapping("save")
    @AccessControl(mark = 3, name = "save user")
    public Response save() {
        return FAIL;
    }

    /**
     * Mapped but not access-controlled, so it is no resource.
     */
    @GetMapping("ping")
    public Response ping() {
        return SUCCESS;
    }
}
