package com.yl.hsstudy.image.common.effect;

import com.yl.hsstudy.image.common.util.GPUImageFilterTools;

/**
 * One entry of the filter list: the title shown under its thumbnail, the GPUImage filter type, and
 * the strength it is applied with.
 */
public class FilterEffect {
    private String title;
    private GPUImageFilterTools.FilterType type;
    private int degree;

    public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
        this.title = title;
        this.type = type;
        this.degree = degree;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }
}
