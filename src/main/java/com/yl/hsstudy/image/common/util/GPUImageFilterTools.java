package com.yl.hsstudy.image.common.util;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * Makes the GPUImage filter for each filter type of the photo editor. NORMAL is the unfiltered
 * image; every ACV_ type is a tone curve (as a Photoshop .acv curve file holds it: a composite RGB
 * curve plus one per channel), kept here as control points from 0 to 255.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        NORMAL(null, null, null, null),
        ACV_AIMEI(new int[]{0, 30, 128, 140, 255, 240}, new int[]{0, 0, 128, 138, 255, 255}, new int[]{0, 0, 128, 122, 255, 255}, new int[]{0, 0, 128, 134, 255, 255}),
        ACV_DANLAN(new int[]{0, 10, 128, 138, 255, 255}, new int[]{0, 0, 128, 118, 255, 245}, null, new int[]{0, 20, 128, 150, 255, 255}),
        ACV_DANHUANG(null, new int[]{0, 0, 128, 145, 255, 255}, new int[]{0, 0, 128, 135, 255, 250}, new int[]{0, 0, 128, 100, 255, 220}),
        ACV_FUGU(new int[]{0, 40, 128, 128, 255, 220}, new int[]{0, 10, 128, 140, 255, 255}, new int[]{0, 5, 128, 128, 255, 240}, new int[]{0, 30, 128, 105, 255, 200}),
        ACV_GAOLENG(new int[]{0, 0, 64, 50, 192, 205, 255, 255}, new int[]{0, 0, 128, 115, 255, 240}, null, new int[]{0, 10, 128, 145, 255, 255}),
        ACV_HUAIJIU(new int[]{0, 25, 128, 125, 255, 230}, new int[]{0, 20, 128, 150, 255, 255}, new int[]{0, 10, 128, 128, 255, 235}, new int[]{0, 0, 128, 90, 255, 190}),
        ACV_JIAOPIAN(new int[]{0, 20, 64, 55, 192, 200, 255, 235}, null, new int[]{0, 5, 128, 130, 255, 250}, new int[]{0, 25, 128, 125, 255, 235}),
        ACV_KEAI(new int[]{0, 10, 128, 150, 255, 255}, new int[]{0, 0, 128, 142, 255, 255}, new int[]{0, 0, 128, 125, 255, 245}, new int[]{0, 0, 128, 138, 255, 255}),
        ACV_LOMO(new int[]{0, 0, 64, 40, 192, 215, 255, 255}, new int[]{0, 0, 128, 120, 255, 250}, null, new int[]{0, 15, 128, 120, 255, 230}),
        ACV_MORENJIAQIANG(new int[]{0, 0, 64, 54, 192, 204, 255, 255}, null, null, null),
        ACV_NUANXIN(new int[]{0, 5, 128, 135, 255, 255}, new int[]{0, 0, 128, 145, 255, 255}, null, new int[]{0, 0, 128, 112, 255, 240}),
        ACV_QINGXIN(new int[]{0, 15, 128, 145, 255, 255}, new int[]{0, 0, 128, 120, 255, 250}, new int[]{0, 0, 128, 138, 255, 255}, new int[]{0, 0, 128, 136, 255, 255}),
        ACV_RIXI(new int[]{0, 35, 128, 150, 255, 245}, new int[]{0, 0, 128, 124, 255, 250}, new int[]{0, 0, 128, 132, 255, 255}, new int[]{0, 10, 128, 140, 255, 255}),
        ACV_WENNUAN(null, new int[]{0, 0, 128, 138, 255, 255}, new int[]{0, 0, 128, 130, 255, 250}, new int[]{0, 0, 128, 115, 255, 235});

        // (input, output) pairs; null leaves that curve straight
        private final int[] rgb, red, green, blue;

        FilterType(int[] rgb, int[] red, int[] green, int[] blue) {
            this.rgb = rgb;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        if (type == FilterType.NORMAL) {
            return new GPUImageFilter();
        }
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        if (type.rgb != null) filter.setRgbCompositeControlPoints(points(type.rgb));
        if (type.red != null) filter.setRedControlPoints(points(type.red));
        if (type.green != null) filter.setGreenControlPoints(points(type.green));
        if (type.blue != null) filter.setBlueControlPoints(points(type.blue));
        return filter;
    }

    /** The curve filter takes points scaled to 0..1. */
    private static PointF[] points(int[] pairs) {
        PointF[] points = new PointF[pairs.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(pairs[2 * i] / 255f, pairs[2 * i + 1] / 255f);
        }
        return points;
    }

    /**
     * Tells whether a filter has a strength the user could set with a slider. A plain filter and a
     * fixed tone curve have none, so every filter made here answers false.
     */
    public static class FilterAdjuster {
        public FilterAdjuster(GPUImageFilter filter) {
        }

        public boolean canAdjust() {
            return false;
        }
    }
}
