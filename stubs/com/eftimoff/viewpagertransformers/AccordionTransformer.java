// Stand-in for android-viewpager-transformers by eftimoff (not served here for androidx; 1.0.1 is support-only): accordion fold.
package com.eftimoff.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {

    public AccordionTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(1f - Math.abs(position));
    }
}
