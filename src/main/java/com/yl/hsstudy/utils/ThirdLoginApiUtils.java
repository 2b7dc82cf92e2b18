/*
 * Declares an empty class with no fields or methods.
 */
package com.yl.hsstudy.utils;

public class ThirdLoginApiUtils {
}
