/*
 * Feedback screen where the user ticks any of four listed questions, can type extra text, and
 * submits it all as one string. Each checkbox change writes the linked question's label text into
 * qstr1 to qstr4, or empties it, and swaps the checkbox background image. onClick reads those four
 * strings with the edit text and passes the result to sendSuggestion. The request runs through the
 * injected PersonalAPI and RxCompenent, and on success the screen shows a toast and closes.
 * onCreate must inject dependencies and bind views before the listeners are attached, because both
 * the handlers and the request use those fields.
 */
package com.evdeto.ui.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈页
 */

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.questionTxt)
    TextView            questionTxt;
    @Bind(R.id.question1)
    TextView            question1;
    @Bind(R.id.radio1)
    CheckBox            radio1;
    @Bind(R.id.radioL1)
    RelativeLayout      radioL1;
    @Bind(R.id.question2)
    TextView            question2;
    @Bind(R.id.radio2)
    CheckBox            radio2;
    @Bind(R.id.radioL2)
    RelativeLayout      radioL2;
    @Bind(R.id.question3)
    TextView            question3;
    @Bind(R.id.radio3)
    CheckBox            radio3;
    @Bind(R.id.radioL3)
    RelativeLayout      radioL3;
    @Bind(R.id.question4)
    TextView            question4;
    @Bind(R.id.radio4)
    CheckBox            radio4;
    @Bind(R.id.radioL4)
    RelativeLayout      radioL4;
    @Bind(R.id.other_question)
    TextView            otherQuestion;
    @Bind(R.id.questionEdit)
    EditText            questionEdit;
    @Bind(R.id.editL)
    RelativeLayout      editL;
    @Bind(R.id.submit)
    TextView            submit;
    @Inject
    PersonalAPI         personalAPI;
    /**
     * Holds the string most recently built in onClick, which is the one handed to sendSuggestion.
     */
    private String content;
    @Inject
    RxCompenent         rxCompenent;
    /**
     * Each qstr starts empty so an unticked question adds nothing to the submitted text, and it
     * returns to empty when its box is unticked.
     */
    private String      qstr1 = "";
    private String      qstr2 = "";
    private String      qstr3 = "";
    private String      qstr4 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills personalAPI and rxCompenent, which sendSuggestion needs.
        getActivityGraph().inject(this);
        setContentView(R.layout.feedback_view);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getContentTitle().setText("意见反馈");
        init();
        // Listeners are attached last, since the bound fields are still null before
        // ButterKnife.bind.
        setListener();
    }

    private void init() {

    }

    private void setListener() {
        submit.setOnClickListener(this);
        radio1.setOnCheckedChangeListener(this);
        radio2.setOnCheckedChangeListener(this);
        radio3.setOnCheckedChangeListener(this);
        radio4.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The parts are joined in fixed order with no separator. For example, with boxes 1
                // and 3 ticked on labels "A" and "C" and the edit text "x", content is "ACx". With
                // nothing ticked and the field empty, an empty string is sent.
                content = qstr1 + qstr2 + qstr3 + qstr4 + questionEdit.getText().toString();
                sendSuggestion(content);
                break;
        }
    }

    private void sendSuggestion(String content) {
        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread, so the toast and finish run on the UI thread. The result passes through
        // rxCompenent's error and success transformers before the subscriber sees it. The
        // subscription is added to the activity's subscription list. The second argument to
        // sendSuggestion is always an empty string here.
        getSubscriptions().add(personalAPI.sendSuggestion(content, "")
                                          .subscribeOn(Schedulers.io())
                                          .share()
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .compose(rxCompenent.<SuperParser>applyErrProcess())
                                          .compose(rxCompenent.<SuperParser>applySuccessProcess())
                                          .subscribe(new RxSubscriber<SuperParser>() {
                                              @Override
                                              public void onNext(SuperParser superParser) {
                                                  // The RxSubscriber base handling runs before the
                                                  // toast.
                                                  super.onNext(superParser);
                                                  Toast.makeText(FeedBackActivity.this, "内容反馈成功", Toast.LENGTH_SHORT).show();
                                                  // The screen closes only after a successful result
                                                  // reaches onNext.
                                                  finish();
                                              }
                                          }));
    }

    /**
     * 设置选中或者非选中状态
     */
    private void setCheckIcon(CheckBox radio, boolean isCheck) {
        // Only the background resource changes here; the checked state itself is already set by
        // the CheckBox.
        if (isCheck) {
            radio.setBackgroundResource(R.mipmap.select_circle);
        }
        else {
            radio.setBackgroundResource(R.mipmap.radio_unselected);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label text is copied at the moment of ticking, so a later change to a question's
        // label is not reflected until the box is ticked again. An id that matches none of the
        // four boxes changes nothing.
        switch (buttonView.getId()) {
            case R.id.radio1:
                if (isChecked) {
                    qstr1=question1.getText().toString();
                }else {
                    qstr1="";
                }
                setCheckIcon(radio1, isChecked);
                break;
            case R.id.radio2:
                if (isChecked) {
                    qstr2=question2.getText().toString();
                }else {
                    qstr2="";
                }
                setCheckIcon(radio2, isChecked);
                break;
            case R.id.radio3:
                if (isChecked) {
                    qstr3=question3.getText().toString();
                }else {
                    qstr3="";
                }
                setCheckIcon(radio3, isChecked);
                break;
            case R.id.radio4:
                if (isChecked) {
                    qstr4=question4.getText().toString();
                }else {
                    qstr4="";
                }
                setCheckIcon(radio4, isChecked);
                break;
        }
    }
}
