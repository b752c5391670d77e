/*
 * Binds the four views of HistoryMessageActivity into its fields and clears them again on unbind.
 * bind creates an InnerUnbinder whose constructor does the lookups by resource id with required,
 * type-checked finds. The unbinder keeps the target so that unbind can null those fields later.
 */
package com.drateza.comic.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drateza.comic.R;

public class HistoryMessageActivity$$ViewBinder<T extends HistoryMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryMessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each field is filled from the resource id named in its @BindView annotation, and the
      // string names the field in lookup error messages.
      target.historyBack = finder.findRequiredViewAsType(source, R.id.history_back, "field 'historyBack'", LinearLayout.class);
      target.historyImage = finder.findRequiredViewAsType(source, R.id.history_image, "field 'historyImage'", ImageView.class);
      target.historyDelete = finder.findRequiredViewAsType(source, R.id.history_delete, "field 'historyDelete'", LinearLayout.class);
      target.historyPath = finder.findRequiredViewAsType(source, R.id.history_path, "field 'historyPath'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call takes this branch and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.historyBack = null;
      target.historyImage = null;
      target.historyDelete = null;
      target.historyPath = null;

      // Dropping the reference lets the activity be freed and marks the bindings as cleared for
      // the check above.
      this.target = null;
    }
  }
}
