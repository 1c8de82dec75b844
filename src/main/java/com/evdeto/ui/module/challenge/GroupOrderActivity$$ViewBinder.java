/*
 * Binds each view field of GroupOrderActivity to its view in the layout by resource id, and clears
 * those same fields again on unbind. bind first lets the base binder handle the inherited fields.
 * For each field it looks the view up with findRequiredView, which throws if the id is not in the
 * layout and names the field in its message. It then casts the view to the field's declared type.
 * unbind nulls every field that bind set, so the two lists must stay in step whenever a field is
 * added or removed.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * T is bounded by GroupOrderActivity so the binder can assign that activity's package-private
 * fields directly.
 */
public class GroupOrderActivity$$ViewBinder<T extends GroupOrderActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited views are bound before this class's own
        // fields.
        super.bind(finder, target, source);

        // A single scratch variable is reused for every lookup. Each pair of lines finds the view
        // and then casts it into the matching field.
        View view;
        view = finder.findRequiredView(source, R.id.group_nameTxt, "field 'groupNameTxt'");
        target.groupNameTxt = finder.castView(view, R.id.group_nameTxt, "field 'groupNameTxt'");
        view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
        target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
        view = finder.findRequiredView(source, R.id.group_moneyTxt, "field 'groupMoneyTxt'");
        target.groupMoneyTxt = finder.castView(view, R.id.group_moneyTxt, "field 'groupMoneyTxt'");
        view = finder.findRequiredView(source, R.id.group_money, "field 'groupMoney'");
        target.groupMoney = finder.castView(view, R.id.group_money, "field 'groupMoney'");
        view = finder.findRequiredView(source, R.id.group_milesTxt, "field 'groupMilesTxt'");
        target.groupMilesTxt = finder.castView(view, R.id.group_milesTxt, "field 'groupMilesTxt'");
        view = finder.findRequiredView(source, R.id.miles_group, "field 'milesGroup'");
        target.milesGroup = finder.castView(view, R.id.miles_group, "field 'milesGroup'");
        view = finder.findRequiredView(source, R.id.challenge_daysTxt, "field 'challengeDaysTxt'");
        target.challengeDaysTxt = finder.castView(view, R.id.challenge_daysTxt, "field 'challengeDaysTxt'");
        view = finder.findRequiredView(source, R.id.challenge_days, "field 'challengeDays'");
        target.challengeDays = finder.castView(view, R.id.challenge_days, "field 'challengeDays'");
        view = finder.findRequiredView(source, R.id.date_start_endTxt, "field 'dateStartEndTxt'");
        target.dateStartEndTxt = finder.castView(view, R.id.date_start_endTxt, "field 'dateStartEndTxt'");
        view = finder.findRequiredView(source, R.id.date_start_end, "field 'dateStartEnd'");
        target.dateStartEnd = finder.castView(view, R.id.date_start_end, "field 'dateStartEnd'");
        view = finder.findRequiredView(source, R.id.phone_num_txt, "field 'phoneNumTxt'");
        target.phoneNumTxt = finder.castView(view, R.id.phone_num_txt, "field 'phoneNumTxt'");
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
        target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
        view = finder.findRequiredView(source, R.id.input, "field 'input'");
        target.input = finder.castView(view, R.id.input, "field 'input'");
        view = finder.findRequiredView(source, R.id.author_btn, "field 'authorBtn'");
        target.authorBtn = finder.castView(view, R.id.author_btn, "field 'authorBtn'");
        view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
        target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
        view = finder.findRequiredView(source, R.id.rule, "field 'rule'");
        target.rule = finder.castView(view, R.id.rule, "field 'rule'");
        view = finder.findRequiredView(source, R.id.rule_txt, "field 'ruleTxt'");
        target.ruleTxt = finder.castView(view, R.id.rule_txt, "field 'ruleTxt'");
        // The id and field both use the spelling dteails, and they must match the layout and the
        // activity exactly.
        view = finder.findRequiredView(source, R.id.dteails_L, "field 'dteailsL'");
        target.dteailsL = finder.castView(view, R.id.dteails_L, "field 'dteailsL'");
        view = finder.findRequiredView(source, R.id.authorL, "field 'authorL'");
        target.authorL = finder.castView(view, R.id.authorL, "field 'authorL'");
    }

    @Override
    public void unbind(T target) {
        // The base class is unbound before this class's fields are nulled, the same order bind
        // uses.
        super.unbind(target);

        // After this point the activity keeps no references to its bound views, so it must not
        // touch them until it is bound again.
        target.groupNameTxt = null;
        target.groupName = null;
        target.groupMoneyTxt = null;
        target.groupMoney = null;
        target.groupMilesTxt = null;
        target.milesGroup = null;
        target.challengeDaysTxt = null;
        target.challengeDays = null;
        target.dateStartEndTxt = null;
        target.dateStartEnd = null;
        target.phoneNumTxt = null;
        target.phoneNum = null;
        target.input = null;
        target.authorBtn = null;
        target.payBtn = null;
        target.rule = null;
        target.ruleTxt = null;
        target.dteailsL = null;
        target.authorL = null;
    }
}
