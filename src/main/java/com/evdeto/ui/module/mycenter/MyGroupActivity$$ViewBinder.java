/*
 * Looks up seven views of the group list screen by id and casts five of them to their field types,
 * storing them in MyGroupActivity's fields after the base binder has bound its own. Unbind clears
 * the same seven fields.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * 封装跑团列表界面的控件
 */
public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required, so a layout missing any of these ids makes bind fail rather than
    // leave a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and viewLine2 are stored as plain Views, so they need no cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.startL, "field 'startL'");
    target.startL = finder.castView(view, R.id.startL, "field 'startL'");
    view = finder.findRequiredView(source, R.id.unStartL, "field 'unStartL'");
    target.unStartL = finder.castView(view, R.id.unStartL, "field 'unStartL'");
    view = finder.findRequiredView(source, R.id.stopL, "field 'stopL'");
    target.stopL = finder.castView(view, R.id.stopL, "field 'stopL'");
    view = finder.findRequiredView(source, R.id.tabL, "field 'tabL'");
    target.tabL = finder.castView(view, R.id.tabL, "field 'tabL'");
    view = finder.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
  }

  @Override public void unbind(T target) {
    // The base class releases its views first, then the seven fields here are set to null so the
    // activity no longer holds them.
    super.unbind(target);

    target.line1 = null;
    target.startL = null;
    target.unStartL = null;
    target.stopL = null;
    target.tabL = null;
    target.viewLine2 = null;
    target.frameLayout = null;
  }
}
