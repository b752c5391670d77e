/*
 * Binds the password screen's three input fields and submit control into a ModifyPasswordFragment
 * through ButterKnife. The InnerUnbinder constructor looks up and assigns all four views before
 * bind returns. unbind nulls them again and may run only once.
 */
package com.drateza.comic.home.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.drateza.comic.R;

public class ModifyPasswordFragment$$ViewBinder<T extends ModifyPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyPasswordFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
      // is not of the given type, so a layout that drops one of these ids fails here.
      target.editNewPwd = finder.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
      target.editNewPwdOk = finder.findRequiredViewAsType(source, R.id.edit_new_pwd_ok, "field 'editNewPwdOk'", EditText.class);
      target.editOldPwd = finder.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
      target.submit = finder.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because this.target is nulled at the end, a second unbind call throws instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editNewPwd = null;
      target.editNewPwdOk = null;
      target.editOldPwd = null;
      target.submit = null;

      this.target = null;
    }
  }
}
