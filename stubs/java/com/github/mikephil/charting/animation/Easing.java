// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> {
        t *= 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}
