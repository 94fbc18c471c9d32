// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
// called with the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
