/*
 * Lets a just-registered user set a nickname, a sex and an optional avatar, or skip this step and
 * log in at once. Submit first calls personDetailModify. On success, a picked image is uploaded
 * and then saved with modifyAvatar; without an image the flow goes straight on. Every path that
 * succeeds ends in login(phone, psw), which writes the returned user data into the injected
 * preferences and UserCache, opens the personal center and finishes. The one loading dialog stays
 * up across these chained requests and is dismissed on any error or when login completes. onClick
 * sets sex, onActivityResult sets localImgUrl, and both are read again when the user submits.
 */
package com.evdeto.ui.module.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.UserParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.Address;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.GmtCreated;
import com.evdeto.di.prefs.user.GmtModified;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.ImToken;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.Sid;
import com.evdeto.di.prefs.user.UnionType;
import com.evdeto.di.prefs.user.UserAccount;
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserPsw;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.ParamsValid;
import com.evdeto.util.UpYunLoadUtils;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述： 完善资料
 **/
public class FinishDetailsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * View fields are filled by ButterKnife.bind in onCreate. They may only be touched after that
     * call.
     */
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.close_icon)
    ImageView closeIcon;
    @Bind(R.id.jump_l)
    RelativeLayout jumpL;
    @Bind(R.id.head_l)
    RelativeLayout headL;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.head_add)
    SimpleDraweeView headAdd;
    @Bind(R.id.txt)
    TextView txt;
    @Bind(R.id.male_icon)
    ImageView maleIcon;
    @Bind(R.id.male_txt)
    TextView maleTxt;
    @Bind(R.id.male_L)
    RelativeLayout maleL;
    @Bind(R.id.female_icon)
    ImageView femaleIcon;
    @Bind(R.id.female_txt)
    TextView femaleTxt;
    @Bind(R.id.female_L)
    RelativeLayout femaleL;
    @Bind(R.id.sex_L)
    LinearLayout sexL;
    @Bind(R.id.account)
    ImageView account;
    @Bind(R.id.nick_name)
    EditText nickName;
    @Bind(R.id.input_L)
    RelativeLayout inputL;
    @Bind(R.id.submit)
    TextView submit;

    /**
     * Slots that a successful login fills from the server response. Other screens can then read
     * the signed-in user.
     */
    @Sid
    @Inject
    Preference<String> sid;
    @UserAccount
    @Inject
    Preference<String> userAccount;
    @UserPsw
    @Inject
    Preference<String> userPsw;
    @UserId
    @Inject
    Preference<String> userId;
    @UserType
    @Inject
    Preference<String> userType;
    @UserName
    @Inject
    Preference<String> userName;
    @Avatar
    @Inject
    Preference<String> avatar;
    @Sex
    @Inject
    Preference<String> prefSex;
    @Mobilephone
    @Inject
    Preference<String> mobilePhone;
    @Height
    @Inject
    Preference<String> height;
    @Weight
    @Inject
    Preference<String> weight;
    @Birthday
    @Inject
    Preference<String> birthday;
    @Address
    @Inject
    Preference<String> prefAddress;
    @GmtCreated
    @Inject
    Preference<String> gmtCreated;
    @GmtModified
    @Inject
    Preference<String> gmtModified;
    @AvailableBalance
    @Inject
    Preference<String> availableBalance;
    @UnionType
    @Inject
    Preference<String> unionType;
    @ImToken
    @Inject
    Preference<String> imToken;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;

    @Inject
    Navigator navigator;

    /**
     * A single non-cancelable dialog shared by login, changeAvatar and finishDetails, so each step
     * of the chain can dismiss it.
     */
    private LoadingDialog dialog;

    /**
     * An empty string means no sex is chosen yet, and submit is refused. The male and female rows
     * set it to "M" or "F".
     */
    private String sex = "";

    /**
     * Credentials from the "phone" and "psw" intent extras. They are reused as-is by every login
     * call.
     */
    private String phone;
    private String psw;
    /**
     * Local path of the picked avatar image. It stays null until onActivityResult stores one, and
     * finishDetails checks it to decide whether to upload.
     */
    private String localImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before init and the listeners use the preferences, the API or the
        // navigator.
        getActivityGraph().inject(this);
        setContentView(R.layout.window_view);
        Fresco.initialize(this);
        // Binding happens after setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        dialog=LoadingDialog.create(this);
        // Non-cancelable, so the user cannot dismiss the spinner while a request chain is still
        // running.
        dialog.setCancelable(false);
        getContentTitle().setText("注册");
        // These extras are null if the caller did not pass them, and login then receives null.
        phone = this.getIntent().getStringExtra("phone");
        psw = this.getIntent().getStringExtra("psw");
    }

    private void setListener() {
        headAdd.setOnClickListener(this);
        jumpL.setOnClickListener(this);
        maleL.setOnClickListener(this);
        femaleL.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The activity is its own TextWatcher, which enforces the nickname length limit.
        nickName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the nickname and the sex must be set. For example, nickname "abc" with sex ""
            // shows the toast and sends nothing.
            case R.id.submit:
				final String name = nickName.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sex)) {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.show();
                finishDetails(name, sex);

                break;
            // Skip: logs in with the registration credentials and sends no profile details.
            case R.id.jump_l:
                dialog.show();
                login(phone, psw);
                break;
            // Camera and storage permissions are requested first. Only when both are granted is
            // the image picker opened, and its result comes back through onActivityResult.
            case R.id.head_add:
                getSubscriptions().add(RxPermissions.getInstance(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                super.onNext(granted);
                                if (granted) {
                                    BaseActivity.start(FinishDetailsActivity.this, 1, 2, true, false, true);
                                } else {
                                    Toast.makeText(FinishDetailsActivity.this, R.string.no_permission,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }));
                break;
            // The choice is shown by giving the selected row the green background and the other
            // row the gray one.
            case R.id.male_L:
                sex = "M";
                maleL.setBackgroundResource(R.drawable.bg_sex_btn_green);
                femaleL.setBackgroundResource(R.drawable.bg_sex_btn_gray);
                break;
            case R.id.female_L:
                sex = "F";
                femaleL.setBackgroundResource(R.drawable.bg_sex_btn_green);
                maleL.setBackgroundResource(R.drawable.bg_sex_btn_gray);
                break;
        }
    }

    private void login(final String phone, String psw) {
    	// onClick already shows the dialog, and so does the chain that leads here. The check
    	// avoids a second show call.
    	if(!dialog.isShowing()){
    		dialog.show();
    	}
        // The password goes through the inherited encrypt; that encrypted form is both sent and
        // stored in userPsw.
        final String myPsw = encrypt(psw);
        // The DES-encrypted phone is used only for the stored userAccount. The login request
        // itself sends the plain phone.
        final String myPhone = DESEncrypt.encrypt(phone, "YOUR_DES_KEY");

        // The request runs on the io scheduler and delivers on the main thread. A server-side
        // error result goes to the ErrCallback, which dismisses the dialog.
        getSubscriptions().add(
                personalAPI
                        .login(phone, myPsw, "")
                        .subscribeOn(Schedulers.io()).share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(new ErrCallback() {
							@Override
							public void call(SuperParser superParser) {
								 dialog.dismiss();
							}
						}))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<UserParser>() {
                            @Override
                            public void onNext(UserParser userParser) {
                                super.onNext(userParser);
                                // Every profile field from the response is copied into its own
                                // preference, then UserCache is updated. After that the dialog
                                // closes, the personal center opens, and finish removes this
                                // screen so Back does not return here.
                                userAccount.set(myPhone);
                                userPsw.set(myPsw);
                                userId.set(userParser.getId());
                                sid.set(userParser.getSid());
                                userType.set(userParser.getCustType());
                                userName.set(userParser.getCustName());
                                avatar.set(userParser.getAvatar());
                                prefSex.set(userParser.getSex());
                                mobilePhone.set(userParser.getMobilephone());
                                height.set(userParser.getHeight());
                                weight.set(userParser.getWeight());
                                birthday.set(userParser.getBirthday());
                                prefAddress.set(userParser.getAddress());
                                gmtCreated.set(userParser.getGmtCreated());
                                gmtModified.set(userParser.getGmtModified());
                                availableBalance.set(userParser.getAvailableBalance());
                                unionType.set(userParser.getUnionType());
                                imToken.set(userParser.getImToken());
                                UserCache.setUserCache(userParser);
                                dialog.dismiss();
                                navigator.toMyCenterActivity();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                            }
                        }));
    }

    /**
     * headUrl is the path reported by the upload. This call saves it as the user's avatar on the
     * server.
     */
    private void changeAvatar (final String headUrl) {
        getSubscriptions().add(
                personalAPI
                        .modifyAvatar(headUrl, "")
                        .subscribeOn(Schedulers.io()).share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
							@Override
							public void call(SuperParser superParser) {
								 dialog.dismiss();
							}
						}))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                // A fixed prefix is prepended to the uploaded path, and the result
                                // is cached and stored. Login then runs, so the rest of the
                                // profile is refreshed as well.
                                UserCache.setAvatar("img-online.example" + headUrl);
                                avatar.set("img-online.example" + headUrl);
                                login(phone,psw);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                            }
                        }));
    }


    /**
     * Only the name and sex are sent; the other five profile parameters are passed as empty
     * strings.
     */
    private void finishDetails (final String name, String sex) {

        getSubscriptions().add(
                personalAPI
                        .personDetailModify(name, sex, "", "", "", "", "")
                        .subscribeOn(Schedulers.io()).share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyErrProcess(getString(R.string.default_err_info), new ErrCallback() {
							@Override
							public void call(SuperParser superParser) {
								 dialog.dismiss();
							}
						}))
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                // With a picked image, the upload completes first and then
                                // changeAvatar runs, which in turn calls login. Without an image,
                                // login runs directly. Either way the dialog stays up until login
                                // ends.
                                if (!TextUtils.isEmpty(localImgUrl)) {
                                    UpYunLoadUtils.create(getBaseContext()).upLoadFile(localImgUrl).setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                                        @Override
                                        public void upLoadComplete(String path) {
											changeAvatar(path);
                                        }
                                    });
                                } else {
									login(phone,psw);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                            }
                        }));
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * If the length from ParamsValid.getStringLength is 18 or more and the edit added characters
     * (count > before), input is capped at the current char length. For example, typing past the
     * limit freezes the field at its present length.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = nickName.getText().toString();
        if (ParamsValid.getStringLength(name) >= 18 && count > before) {
            nickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(name.length())});
            Toast.makeText(FinishDetailsActivity.this,
                    "输入用户名过长", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once the measured length drops below 18, the cap is removed. Deleting down to 17, for
        // example, clears all filters, so typing works again.
        if (ParamsValid.getStringLength(s.toString()) < 18) {
            nickName.setFilters(new InputFilter[0]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result is handled. Its "outputList" extra carries the chosen
        // paths, and the first one becomes localImgUrl and is shown as the avatar preview.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            ArrayList<String> list = (ArrayList<String>) data
                    .getSerializableExtra("outputList");
            localImgUrl = list.get(0);
            headAdd.setImageURI(Uri.fromFile(new File(localImgUrl)));

        }
    }


}
