/*
 * Empty serializable base type, so subclasses are Serializable without declaring it.
 */
package com.torbera.core.base;

import java.io.Serializable;

public class BaseDTO implements Serializable {
}
