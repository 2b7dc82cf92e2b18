// Stand-in for Android-PickerView 4.1 view.OptionsPickerView: one or two linked wheels of options;
// confirm reports the picked indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wv1;
    private NumberPicker wv2;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = addWheel();
        wv1.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (wv2 != null) fill(wv2, options2.get(newVal));
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        fill(wv1, options1Items);
        if (options2Items != null) {
            if (wv2 == null) wv2 = addWheel();
            fill(wv2, options2Items.isEmpty() ? null : options2Items.get(wv1.getValue()));
        }
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(0);
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The third index is always 0 because this stub has at most two wheels, while the
            // library links up to three.
            mOptions.optionsSelectListener.onOptionsSelect(wv1.getValue(), wv2 == null ? 0 : wv2.getValue(), 0, clickView);
        }
    }
}
