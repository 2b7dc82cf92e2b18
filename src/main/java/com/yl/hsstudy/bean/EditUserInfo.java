package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Answer of the user info edit; callers read nothing from it.
 */
public class EditUserInfo implements Serializable {
}
