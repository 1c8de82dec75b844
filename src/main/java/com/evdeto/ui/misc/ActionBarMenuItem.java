/*
 * Builds one action bar menu entry from an inflated layout holding an icon and a title. Each
 * setter returns the same object, so calls can be chained. show decides which of the two child
 * views are visible, and getView returns the root view for adding to a parent.
 */
package com.evdeto.ui.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdeto.R;

public class ActionBarMenuItem {

    public static final int ITEM_TITLE = 1;

    public static final int ITEM_ICON = 2;

    public static final int ITEM_BOTH = 3;

    public Context context;

    private View result;

    private ImageView iconIV;

    private TextView titleTV;

    /**
     * Leaves context and every view null, so show with a valid mode, setTitle, setIcon,
     * setIconSize and getIcon's users would hit null until views exist.
     */
    public ActionBarMenuItem() {

    }

    public ActionBarMenuItem(Context context) {
        this.context = context;
        // Inflating with a null root means the layout's own root layout attributes are not applied
        // until a parent assigns new params.
        result = LayoutInflater.from(context).inflate(R.layout.actionbar_menu_item, null);
        iconIV = (ImageView) result.findViewById(R.id.return_item_iv1);
        titleTV = (TextView) result.findViewById(R.id.return_item_tv1);
    }



    public ActionBarMenuItem show(int action) {
        switch (action) {
            case ITEM_TITLE:
                iconIV.setVisibility(View.GONE);
                titleTV.setVisibility(View.VISIBLE);
                break;
            case ITEM_ICON:
                iconIV.setVisibility(View.VISIBLE);
                titleTV.setVisibility(View.GONE);
                break;
            case ITEM_BOTH:
                // Halves the inner gap between icon and title, for example a right padding of 20
                // px becomes 10; each further show(ITEM_BOTH) call halves it again (10 to 5).
                iconIV.setPadding(iconIV.getPaddingLeft(),
                        iconIV.getPaddingTop(),
                        iconIV.getPaddingRight() / 2,
                        iconIV.getPaddingBottom());
                titleTV.setPadding(titleTV.getPaddingLeft() / 2,
                        titleTV.getPaddingTop(),
                        titleTV.getPaddingRight(),
                        titleTV.getPaddingBottom());
                iconIV.setVisibility(View.VISIBLE);
                titleTV.setVisibility(View.VISIBLE);
                break;
            // Any other value hides the whole root; later calls with a valid mode only change the
            // children, so the root stays hidden.
            default:
                result.setVisibility(View.GONE);
                break;
        }
        return this;
    }


    public ActionBarMenuItem setTitle(String title) {
        titleTV.setText(title);
        return this;
    }

    public ActionBarMenuItem setIcon(int id) {
        // The drawable is set as the background, so it is stretched to the icon view's bounds
        // rather than scaled like an image source.
        iconIV.setBackgroundResource(id);
        return this;
    }

    public ActionBarMenuItem setIconSize(int width, int height) {
        // The icon sits inside the inflated layout, so it already has params to edit;
        // setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams vp = iconIV.getLayoutParams();
        vp.width = width;
        vp.height = height;
        iconIV.setLayoutParams(vp);
        return this;
    }

    public ActionBarMenuItem setOnClickListener(View.OnClickListener l) {
        result.setOnClickListener(l);
        return this;
    }

    /**
     * Only the root is replaced: iconIV and titleTV still point into the old layout, and a
     * listener set earlier stays on the old view.
     */
    public ActionBarMenuItem setView(View result) {
        this.result = result;
        return this;
    }

    public View getView() {
        return result;
    }
    public ImageView getIcon(){return iconIV;}

}
