/*
 * Binds PayAccountDialog's account and name input fields and its cancel and confirm text buttons,
 * then sets them to null in unbind. Each id is required and cast to the field's type, so
 * PayAccountDialog.init can attach click listeners right after binding.
 */
package com.evdeto.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class PayAccountDialog$$ViewBinder<T extends PayAccountDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The quoted string names the field in the finder's error message.
    View view = (View)finder.findRequiredView(source, R.id.account_edit, "field 'accountEdit'");
    target.accountEdit = ((EditText)finder.castView(view, R.id.account_edit, "field 'accountEdit'"));
    view = (View)finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = ((EditText)finder.castView(view, R.id.name_edit, "field 'nameEdit'"));
    view = (View)finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn'");
    target.cancelBtn = ((TextView)finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'"));
    view = (View)finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn'");
    target.confirmBtn = ((TextView)finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'"));
  }

  @Override
  public void unbind(T target)
  {
    target.accountEdit = null;
    target.nameEdit = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
