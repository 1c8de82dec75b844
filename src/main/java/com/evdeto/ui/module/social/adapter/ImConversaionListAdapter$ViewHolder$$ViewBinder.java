/*
 * Wires ImConversaionListAdapter.ViewHolder to its row layout when ButterKnife.bind runs in the
 * holder's constructor. bind finds the icon, title, content and date views by id, casts each to
 * its field's type and stores it, and unbind clears those four fields. findRequiredView fails with
 * an error naming the field if an id is missing, so the layout must contain all four views.
 */
package com.evdeto.ui.module.social.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImConversaionListAdapter$ViewHolder$$ViewBinder<T extends ImConversaionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.im_conversation_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.im_conversation_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.im_conversation_title, "field 'title'");
        target.title = finder.castView(view, R.id.im_conversation_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.im_conversation_content, "field 'content'");
        target.content = finder.castView(view, R.id.im_conversation_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.im_conversation_date, "field 'date'");
        target.date = finder.castView(view, R.id.im_conversation_date, "field 'date'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.title = null;
        target.content = null;
        target.date = null;
    }
}
