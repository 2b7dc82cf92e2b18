/*
 * Carries no data; the class type alone is the whole signal.
 */
package com.yl.hsstudy.event;

public class EventSwitchChild {
}
