package com.netease.nim.yl.utils;

/**
 * Constants run from worst to best connection quality.
 */
public enum NetConnectionQuality {
    BAD, //弱网
    POOR, //低网
    GOOD, //商务
    EXCELLENT //极速
}
