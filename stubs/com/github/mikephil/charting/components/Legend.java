// Stand-in for MPAndroidChart 3.0.3 components.Legend: the data set legend (only its form is set by the app).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) { mForm = form; }

    public LegendForm getForm() { return mForm; }
}
