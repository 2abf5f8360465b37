// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served).
package com.contrarywind.listener;

/** Told the index of the item a WheelView settled on after the user turned it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
