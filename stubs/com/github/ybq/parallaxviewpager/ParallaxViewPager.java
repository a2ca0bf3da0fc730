// Stand-in for the ParallaxViewPager library: a plain support ViewPager; the parallax drawing is not rebuilt.
package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ParallaxViewPager extends ViewPager {
    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
