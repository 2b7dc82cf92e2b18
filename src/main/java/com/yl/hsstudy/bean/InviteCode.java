package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * Answer of the invite code creation; callers read nothing from it.
 */
public class InviteCode implements Serializable {
}
