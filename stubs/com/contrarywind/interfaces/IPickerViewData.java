// Stand-in for Android-PickerView 4.1's wheelview interfaces.IPickerViewData: an option item that
// gives its own label; items that don't implement it are shown by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
