/*
 * Fills MainActivity.viewpager with the required ParallaxViewPager found by id, and fails if that
 * view is absent or of another type. unbind clears the field and the target.
 */
package net.evnovel.place;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ParallaxViewPager.class);
  }

  @Override
  public void unbind() {
    target.viewpager = null;
    this.target = null;
  }
}
