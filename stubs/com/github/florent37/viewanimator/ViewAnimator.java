// Stand-in for ViewAnimator by florent37 (not served here): runs AnimationBuilder steps with duration and interpolator.
package com.github.florent37.viewanimator;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private static final long DEFAULT_DURATION = 1000;

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private long duration = DEFAULT_DURATION;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        ViewAnimator viewAnimator = new ViewAnimator();
        AnimationBuilder builder = new AnimationBuilder(viewAnimator, views);
        viewAnimator.builders.add(builder);
        return builder;
    }

    ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Starts every view's animation; the whole duration is shared out over its steps. */
    public ViewAnimator start() {
        for (AnimationBuilder builder : builders) {
            builder.run(duration, interpolator);
        }
        return this;
    }
}
