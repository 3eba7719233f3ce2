// Stand-in for banner 1.4.x (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * In banner, DepthPage is a transformer class that Banner creates an instance of; here it is
 * already an instance.
 */
public class Transformer {
    /** the page leaving to the left stays in place; the next one comes up from behind, fading in and growing */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position > 1) {
                page.setAlpha(position < -1 || position > 1 ? 0 : 1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else {
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
