/*
 * A view animator that shows one child at a time and builds three state panels itself: loading,
 * error and empty. Each panel is a padded RelativeLayout with a centred image and a message
 * beneath it. The constructor injects its fields, adds the panels and registers with the view
 * lifecycle helper; detaching from the window unregisters it. When inflated from a layout, the
 * children declared there are added after the panels, and onFinishInflate shows the last child.
 * setLoading, setError and setEmpty switch to a panel by the id it was given.
 */
package com.evdeto.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.ui.ActivityHierarchyServer;
import com.evdeto.ui.misc.BetterViewAnimator;
import com.evdeto.ui.misc.DensityUtil;
import com.evdeto.ui.misc.ViewOnLifecycle;

import javax.inject.Inject;

public class BaseView extends BetterViewAnimator implements ActivityHierarchyServer {

    @Inject ViewOnLifecycle viewOnLifecycle;

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before the register call below, since viewOnLifecycle is null until injection
        // fills it.
        Injector.obtain(context).inject(this);

        // Replaces any id read from the layout tag, so every BaseView carries the same id.
        setId(R.id.base_layout);

        // The call order fixes child indices: loading is 0, error 1 and empty 2, ahead of any
        // children a layout declares.
        loadingInflate(context, attrs);
        errorInflate(context, attrs);
        emptyInflate(context, attrs);

        // Registration happens only here, once per construction, while onDetachedFromWindow
        // unregisters. A view that is detached and then attached again stays unregistered.
        viewOnLifecycle.register(getContext(), this);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        viewOnLifecycle.unRegister(getContext(), this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener) {
        super.setOnHierarchyChangeListener(onHierarchyChangeListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The panels take indices 0 to 2. With two declared children the count is 5, so index 4,
        // the last declared child, is shown. With none the count is 3, so the empty panel at index
        // 2 is shown.
        setDisplayedChild(getChildCount() - 1);
    }

    void loadingInflate(Context context, AttributeSet attributeSet) {
        // Each inner view is built with this view's own AttributeSet. View attributes on the
        // BaseView tag, such as a background, therefore reach them too, unless a call here sets
        // them again.
        RelativeLayout loading = new RelativeLayout(context, attributeSet);
        loading.setId(R.id.loading);
        // Padding, and the margins below, convert 48 and 32 dip to pixels, so the result
        // depends on screen density.
        int rlPadding = DensityUtil.dip2px(context, 48);
        loading.setPadding(rlPadding, rlPadding, rlPadding, rlPadding);
        // Building these params from the AttributeSet needs the tag to give layout_width and
        // layout_height; both are then replaced with MATCH_PARENT.
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(context, attributeSet);
        loadingParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        loadingParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        ImageView imageView = new ImageView(context, attributeSet);
        imageView.setId(R.id.loading_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.loading);
        // Being clickable, the image handles taps that land on it instead of passing them up to
        // its parents.
        imageView.setClickable(true);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.topMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.bottomMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageViewParams);
        loading.addView(imageView, imageViewParams);

        TextView textView = new TextView(context, attributeSet);
        textView.setId(R.id.loading_message);
        textView.setText(R.string.loading_message);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Relies on the image's id set above and on both views sharing this RelativeLayout.
        textParams.addRule(RelativeLayout.BELOW, R.id.loading_image);
        loading.addView(textView, textParams);

        // The cast requires dancing_ellipsis to be an animation-list drawable, or it throws
        // ClassCastException. Nothing in this class calls start() on it.
        AnimationDrawable ellipsis = (AnimationDrawable) getResources().getDrawable(R.drawable.dancing_ellipsis);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ellipsis, null);

        addView(loading, loadingParams);
    }

    /**
     * Same structure as loadingInflate, with the error ids, image and text, but no animated
     * drawable beside the message.
     */
    void errorInflate(Context context, AttributeSet attributeSet) {
        RelativeLayout error = new RelativeLayout(context, attributeSet);
        error.setId(R.id.error);
        int rlPadding = DensityUtil.dip2px(context, 48);
        error.setPadding(rlPadding, rlPadding, rlPadding, rlPadding);
        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(context, attributeSet);
        errorParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        errorParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        ImageView imageView = new ImageView(context, attributeSet);
        imageView.setId(R.id.error_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.error);
        imageView.setClickable(true);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.topMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.bottomMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageViewParams);
        error.addView(imageView, imageViewParams);

        TextView textView = new TextView(context, attributeSet);
        textView.setId(R.id.error_message);
        textView.setText(R.string.error_message);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textParams.addRule(RelativeLayout.BELOW, R.id.error_image);
        error.addView(textView, textParams);

        addView(error, errorParams);
    }

    /**
     * Same structure again with the empty ids. It is added last of the three, so it takes index 2.
     */
    void emptyInflate(Context context, AttributeSet attributeSet) {
        RelativeLayout empty = new RelativeLayout(context, attributeSet);
        empty.setId(R.id.empty);
        int rlPadding = DensityUtil.dip2px(context, 48);
        empty.setPadding(rlPadding, rlPadding, rlPadding, rlPadding);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(context, attributeSet);
        emptyParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        emptyParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        ImageView imageView = new ImageView(context, attributeSet);
        imageView.setId(R.id.empty_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.empty);
        imageView.setClickable(true);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.topMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.bottomMargin = DensityUtil.dip2px(context, 32);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageViewParams);
        empty.addView(imageView, imageViewParams);

        TextView textView = new TextView(context, attributeSet);
        textView.setId(R.id.empty_message);
        textView.setText(R.string.empty_message);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textParams.addRule(RelativeLayout.BELOW, R.id.empty_image);
        empty.addView(textView, textParams);

        addView(empty, emptyParams);
    }

    /**
     * Switches by id rather than index, so these keep working whatever children a layout adds
     * after the panels.
     */
    public void setLoading() {
        setDisplayedChildId(R.id.loading);
    }

    public void setError() {
        setDisplayedChildId(R.id.error);
    }

    public void setEmpty() {
        setDisplayedChildId(R.id.empty);
    }

    /**
     * All the activity lifecycle callbacks are empty, so the view reacts to none of them itself.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
