/*
 * Binds the home screen's view fields to views in the inflated layout and later releases them.
 * bind hands all work to InnerUnbinder, whose constructor looks up every view through the Finder,
 * stores it straight into the activity's fields and wires two click listeners to
 * MainActivity.onClick. The unbinder keeps its own references to the two clickable views so that
 * unbind can detach their listeners after the activity's fields are cleared. unbind can run once;
 * a second call throws.
 */
package com.drateza.comic.home;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drateza.comic.R;
import com.drateza.comic.effectview.CircleImageView;
import com.drateza.comic.effectview.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * All lookups happen eagerly in the InnerUnbinder constructor, so the target's fields are filled
   * by the time this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null at the end; that null is the "already unbound"
     * marker checked at the top of unbind.
     */
    protected T target;

    /**
     * Kept apart from target.toolbarUserAvatar because unbind nulls the activity's field first but
     * still needs this view to remove its click listener.
     */
    private View toolbarUserAvatarView;

    private View navigationLayoutView;

    /**
     * Each findRequired lookup throws if the id is absent from source, naming the description
     * string in the message, so binding stops at the first missing view and leaves the fields
     * assigned before it set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
      // This lookup is split into findRequiredView plus castView because the same View is both
      // stored in the field and given a click listener.
      view = finder.findRequiredView(source, R.id.toolbar_user_avatar, "field 'toolbarUserAvatar' and method 'onClick'");
      target.toolbarUserAvatar = finder.castView(view, R.id.toolbar_user_avatar, "field 'toolbarUserAvatar'");
      toolbarUserAvatarView = view;
      // Both debounced listeners forward to target.onClick, which tells the two views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.navigation_layout, "field 'navigationLayout' and method 'onClick'");
      target.navigationLayout = finder.castView(view, R.id.navigation_layout, "field 'navigationLayout'");
      navigationLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.slidingTabs = finder.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
      target.drawerLayout = finder.findRequiredViewAsType(source, R.id.dl_root, "field 'drawerLayout'", DrawerLayout.class);
      target.homeCoordinatorlayout = finder.findRequiredViewAsType(source, R.id.home_coordinatorlayout, "field 'homeCoordinatorlayout'", CoordinatorLayout.class);
      target.home_framelayout = finder.findRequiredViewAsType(source, R.id.home_framelayout, "field 'home_framelayout'", FrameLayout.class);
      target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
      target.toolbarusername = finder.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarusername'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind reaches here with target already null and fails instead of touching views
      // that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchView = null;
      target.toolbarUserAvatar = null;
      target.navigationLayout = null;
      target.toolbar = null;
      target.slidingTabs = null;
      target.viewPager = null;
      target.drawerLayout = null;
      target.homeCoordinatorlayout = null;
      target.home_framelayout = null;
      target.navigationView = null;
      target.toolbarusername = null;

      // Listeners are removed through the stored views because the activity's matching fields were
      // set to null just above.
      toolbarUserAvatarView.setOnClickListener(null);
      toolbarUserAvatarView = null;
      navigationLayoutView.setOnClickListener(null);
      navigationLayoutView = null;

      this.target = null;
    }
  }
}
