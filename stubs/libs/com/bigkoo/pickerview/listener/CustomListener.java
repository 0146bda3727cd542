// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served by any registry):
// hands the caller the view inflated from its own layout (setLayoutRes) so it can wire its buttons.
// Written from the app's callers; called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
