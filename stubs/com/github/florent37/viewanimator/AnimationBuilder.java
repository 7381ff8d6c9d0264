// Stand-in for ViewAnimator by florent37 (not served here): the app's presets as steps for View.animate().
package com.github.florent37.viewanimator;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    /** Puts a view in its start pose before the animation. */
    private interface Pose {
        void set(View view);
    }

    /** Moves a view in one step of the animation. */
    private interface Step {
        void apply(View view, ViewPropertyAnimator animator);
    }

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Pose> before = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator(interpolator);
        return this;
    }

    public ViewAnimator accelerate() {
        return viewAnimator.interpolator(new AccelerateInterpolator());
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    /** Grows from small and transparent to full size, overshooting a little on the way. */
    public AnimationBuilder bounceIn() {
        before.add(view -> {
            view.setAlpha(0f);
            view.setScaleX(0.3f);
            view.setScaleY(0.3f);
        });
        steps.add((view, animator) -> animator.alpha(1f).scaleX(1.1f).scaleY(1.1f));
        steps.add((view, animator) -> animator.scaleX(0.9f).scaleY(0.9f));
        steps.add((view, animator) -> animator.scaleX(1f).scaleY(1f));
        return this;
    }

    /** Swells a little and settles back. */
    public AnimationBuilder pulse() {
        steps.add((view, animator) -> animator.scaleX(1.1f).scaleY(1.1f));
        steps.add((view, animator) -> animator.scaleX(1f).scaleY(1f));
        return this;
    }

    /** Rolls in from its own width to the left, turning and fading in. */
    public AnimationBuilder rollIn() {
        before.add(view -> {
            view.setAlpha(0f);
            view.setTranslationX(-view.getWidth());
            view.setRotation(-90f);
        });
        steps.add((view, animator) -> animator.alpha(1f).translationX(0f).rotation(0f));
        return this;
    }

    /** Shakes sideways, less each time, and stops where it started. */
    public AnimationBuilder shake() {
        for (float dp : new float[] {12f, -12f, 8f, -8f, 4f, -4f, 0f}) {
            steps.add((view, animator) ->
                    animator.translationX(dp * view.getResources().getDisplayMetrics().density));
        }
        return this;
    }

    void run(long duration, Interpolator interpolator) {
        if (steps.isEmpty()) {
            return;
        }
        long stepDuration = duration / steps.size();
        for (View view : views) {
            view.animate().cancel();
            for (Pose pose : before) {
                pose.set(view);
            }
            runStep(view, 0, stepDuration, interpolator);
        }
    }

    private void runStep(View view, int index, long stepDuration, Interpolator interpolator) {
        if (index == steps.size()) {
            return;
        }
        ViewPropertyAnimator animator = view.animate()
                .setDuration(stepDuration)
                .setInterpolator(interpolator);
        steps.get(index).apply(view, animator);
        animator.withEndAction(() -> runStep(view, index + 1, stepDuration, interpolator)).start();
    }
}
