/*
 * Opens an activity with an empty layout binding whose one addition is a transparent theme with
 * blue controls.
 */
package com.beldebex.knext.ui.fake;

import android.os.Bundle;

import com.beldebex.knext.R;
import com.beldebex.knext.databinding.ActivityEmptyBinding;
import com.beldebex.knext.ui.base.BaseActivity;

public class NetfriendActivity extends BaseActivity<ActivityEmptyBinding> {

    @Override
    public ActivityEmptyBinding getViewBinding() {
        return ActivityEmptyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the base class builds the
        // window and views.
        setTheme(R.style.TransparentAppThemeWithBlueControls);
        super.onCreate(savedInstanceState);
    }

}
