/*
 * Lets the user edit a nickname prefilled from UserCache and return it to the calling screen. The
 * activity watches its own EditText. The text callbacks show or hide the clear icon, and they add
 * or drop a length filter around a ParamsValid.getStringLength of 18. Tapping save with a
 * non-empty name returns it under the NAME extra with result code 20. finishDetails instead sends
 * the name to PersonalAPI on an IO thread behind a blocking dialog, and returns the same result
 * only after the server call succeeds.
 */
package com.evdeto.ui.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.ParamsValid;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditNickNameAcivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @Inject
    RxCompenent rxCompenent;
    @Inject
    PersonalAPI personalAPI;

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.modifyEdit)
    EditText modifyEdit;
    @Bind(R.id.deleteIcon)
    ImageView deleteIcon;
    @Bind(R.id.deleteL)
    RelativeLayout deleteL;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    /**
     * Created in init and shown only by finishDetails, which dismisses it on each success and
     * failure path.
     */
    private LoadingDialog dialog;
    /**
     * Intent extra key under which the new nickname is returned to the caller.
     */
    public static final String NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_modify_name);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        dialog = LoadingDialog.create(this);
        // The default action bar is hidden; this layout has its own title bar with back and save.
        getMainActionbar().setVisibility(View.GONE);
        // The icon starts hidden. The text watcher is attached later in setListener, so prefilling
        // the name below does not run it, and the icon stays hidden until the first edit.
        deleteIcon.setVisibility(View.GONE);//删除按钮隐藏
        if (!TextUtils.isEmpty(UserCache.getCustName())) {
            modifyEdit.setText(UserCache.getCustName());//代入已有的用户名
            // Puts the cursor after the prefilled name.
            modifyEdit.setSelection(UserCache.getCustName().toString().length());
        }
    }

    private void setListener() {
        deleteIcon.setOnClickListener(this);
        modifyEdit.addTextChangedListener(this);
        deleteL.setOnClickListener(this);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                String nickName = modifyEdit.getText().toString();//点击完成按钮后把数据传回上个页面
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "修改昵称成功", Toast.LENGTH_SHORT).show();
                    // Result code 20 and the NAME extra are what the caller reads. On this path
                    // the name is returned without contacting the server.
                    setResult(20, new Intent().putExtra(NAME, nickName));
                    finish();
                }

                break;
            // Tapping either the clear icon or its surrounding layout empties the field. setText
            // fires the watcher, which then hides the icon.
            case R.id.deleteL:
            case R.id.deleteIcon:
                modifyEdit.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text here is still the old content; if it was empty, the icon is hidden before the
        // change lands.
        Boolean isVisiable = modifyEdit.getText().toString().length() >= 1;//删除文字的小图标
        if (!isVisiable) {
            deleteIcon.setVisibility(View.GONE);
        }

        String nickName = modifyEdit.getText().toString();
        // Once ParamsValid.getStringLength reports 18 or more and text is being added, the maximum
        // length is pinned to the current char count. afterTextChanged removes that filter once
        // the text drops below the limit.
        if (ParamsValid.getStringLength(nickName) >= 18 && after > count) {
            modifyEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(nickName.length())
            });
            Toast.makeText(this, "输入用户名过长", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs with the new text, so it decides visibility: typing the first character shows
        // the icon, and clearing the field hides it.
        Boolean isVisiable = modifyEdit.getText().toString().length() >= 1;
        if (isVisiable) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ParamsValid.getStringLength(s.toString()) < 18) {
            // An empty InputFilter array removes the pinned LengthFilter, so typing is allowed
            // again once a deletion brings the length below 18.
            modifyEdit.setFilters(new InputFilter[0]);
        }
    }

    /**
     * Sends only the nickname, with six empty strings for the other fields of personDetailModify.
     */
    private void finishDetails(final String custName) {
        dialog.setMessage("正在修改>>>");
        dialog.setCancelable(false);
        // A non-cancelable dialog keeps the user on this screen until a callback dismisses it.
        dialog.show();
        // The request is added to the subscription set from BaseActivity.
        getSubscriptions().add(
                personalAPI.personDetailModify(custName, "", "", "", "", "", "")
                        .subscribeOn(Schedulers.io())
                        .share().observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                            @Override
                            public void call(SuperParser superParser) {
                                // Failed responses detected by applyErrProcess reach this
                                // callback; thrown errors go to onError below, and both dismiss
                                // the dialog and report the failure.
                                dialog.dismiss();
                                Toast.makeText(EditNickNameAcivity.this, "修改昵称失败", Toast.LENGTH_SHORT).show();
                            }
                        }))
                        .compose(rxCompenent.<SuperParser>applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                dialog.dismiss();
                                Toast.makeText(EditNickNameAcivity.this, "修改昵称成功", Toast.LENGTH_SHORT).show();
                                // On success the caller gets the same code 20 and NAME extra as on
                                // the save button's path.
                                setResult(20, new Intent().putExtra(NAME, custName));
                                EditNickNameAcivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                                Toast.makeText(EditNickNameAcivity.this, "修改昵称失败", Toast.LENGTH_SHORT).show();
                            }
                        }));

    }
}
