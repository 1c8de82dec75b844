/*
 * Binds CommentActivity's five view fields to layout views by id, and clears them again on unbind.
 * Both bind and unbind delegate to BaseActivity's binder first, so the inherited bindings are
 * handled too.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class CommentActivity$$ViewBinder<T extends CommentActivity> extends BaseActivity$$ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source.
    // castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.comment_listView, "field 'commentListView'");
    target.commentListView = finder.castView(view, R.id.comment_listView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.commentL, "field 'commentL'");
    target.commentL = finder.castView(view, R.id.commentL, "field 'commentL'");
    view = finder.findRequiredView(source, R.id.comment_input, "field 'commentInput'");
    target.commentInput = finder.castView(view, R.id.comment_input, "field 'commentInput'");
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these references after super.unbind lets the activity stop holding its views once it
    // is unbound.
    target.commentListView = null;
    target.commentL = null;
    target.commentInput = null;
    target.send = null;
    target.commentSend = null;
  }
}
