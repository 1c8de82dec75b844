/*
 * Shows a help screen with two clickable rows that open further pages. onCreate injects
 * dependencies, inflates activity_help, binds the view fields, sets the title and then registers
 * the activity as the click listener for the two rows. onClick routes on the clicked view's id to
 * the matching Navigator method. The order in onCreate matters: binding needs the inflated layout,
 * and setListener needs the bound fields.
 */
package com.evdeto.ui.module.configuration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    Navigator navigator;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;

    @Bind(R.id.fTopLine)
    View fTopLine;
    @Bind(R.id.functionTxt)
    TextView functionTxt;
    @Bind(R.id.arrow_right)
    ImageView arrowRight;
    @Bind(R.id.bottomLine)
    View bottomLine;
    @Bind(R.id.functionL)
    RelativeLayout functionL;
    @Bind(R.id.questionTxt)
    TextView questionTxt;
    @Bind(R.id.arrow_right2)
    ImageView arrowRight2;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.usualQuestion)
    RelativeLayout usualQuestion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any other use of the fields, so navigator is set by the time a
        // click can arrive.
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_help);
        // Must follow setContentView, because binding looks up the ids in the layout that call
        // inflated; before it, functionL and usualQuestion would not be found.
        ButterKnife.bind(this);
        // Writes a literal title into the view returned by getContentTitle.
        getContentTitle().setText("帮助");
        setListener();


    }

    private void setListener() {
        functionL.setOnClickListener(this);
        usualQuestion.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only functionL and usualQuestion have this listener registered, so they are the only ids
        // that reach here; any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.functionL:
                navigator.toAboutFunctionActivity();
                break;
            case R.id.usualQuestion:
                navigator.toAboutUsualProblemActivity();
                break;


        }
    }
}
