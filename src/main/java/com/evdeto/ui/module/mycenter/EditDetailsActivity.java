/*
 * Shows the signed-in user's profile from UserCache and lets the user edit avatar, nickname, sex,
 * birthday, height and weight through full-screen bottom sheets, a confirm dialog and a separate
 * nickname screen. Edits are held in working string fields, with confirmed copies for the sheets
 * that can be cancelled, and isChanged records that something was confirmed. When back is pressed
 * (toolbar or key) with isChanged set, finishDetails sends all current values in one
 * personDetailModify request and the screen closes. Avatar changes don't wait for back: a picked
 * or cropped image is shown, uploaded through UpYunLoadUtils, and the returned path is registered
 * at once with modifyAvatar.
 */
package com.evdeto.ui.module.mycenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.androidadvance.topsnackbar.TSnackbar;
import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.ImUtil;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.LoadingDialog;
import com.evdeto.ui.widget.PickerView;
import com.evdeto.ui.widget.datepicker.DatePicker;
import com.evdeto.util.TimeUtils;
import com.evdeto.util.UpYunLoadUtils;
import com.f2prateek.rx.preferences.Preference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.view.ImageCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One click handler serves every row, sheet button and dialog button, switching on the view id.
 * Both number pickers share the single onSelect callback, and the birthday picker reports through
 * onDateChanged.
 */
public class EditDetailsActivity extends BaseActivity implements View.OnClickListener, PickerView.OnMySelectListener
        , DatePicker.OnDateChangedListener {
    /**
     * Request code for the nickname screen. Its result is used only when the result code is 20 and
     * a non-empty "name" extra is present.
     */
    public static final int MODIFY_NAME = 3;
    /**
     * Action of the broadcast sent after the server accepts a new avatar.
     */
    public static final String PHOTO_ACTION = "photo_action";


    /**
     * These views are filled by EditDetailsActivity$$ViewBinder.bind from the edit_details layout
     * and cleared by unbind.
     */
    @Bind(R.id.headTxt)
    TextView headTxt;
    @Bind(R.id.headImg)
    SimpleDraweeView headImg;
    @Bind(R.id.head_arrow)
    ImageView headArrow;
    @Bind(R.id.headL)
    RelativeLayout headL;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.nick_arrow)
    ImageView nickArrow;
    @Bind(R.id.nicknameL)
    RelativeLayout nicknameL;
    @Bind(R.id.userTxt)
    TextView userTxt;
    @Bind(R.id.userId)
    TextView userId;
    @Bind(R.id.userIdL)
    RelativeLayout userIdL;
    @Bind(R.id.sexTxt)
    TextView sexTxt;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.sex_arrow)
    ImageView sexArrow;
    @Bind(R.id.sexL)
    RelativeLayout sexL;
    @Bind(R.id.birthdayTxt)
    TextView birthdayTxt;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.birthday_arrow)
    ImageView birthdayArrow;
    @Bind(R.id.birthdayL)
    RelativeLayout birthdayL;
    @Bind(R.id.heightTxt)
    TextView heightTxt;
    @Bind(R.id.height)
    TextView height;
    @Bind(R.id.height_arrow)
    ImageView heightArrow;
    @Bind(R.id.heightL)
    RelativeLayout heightL;
    @Bind(R.id.weightTxt)
    TextView weightTxt;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.weight_arrow)
    ImageView weightArrow;
    @Bind(R.id.weightL)
    RelativeLayout weightL;
    @Bind(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Content views of the popup sheets and the dialog. Each is inflated once in init and reused
     * on every showing.
     */
    private View sexView, photoView, birthdayView, heightView, weightView;
    private PickerView heightPickerView, weightPickerView;
    private TextView maleTxt, femaleTxt, sexCancel;
    private PopupWindow sexPopwindow, photoPopwindow, birthdayPopwindow, heightPopwindow, weightPopwindow;
    private TextView photoTxt, albumTxt, photoCancel;
    private Dialog dialog;
    private View dialogView;
    private TextView dialogWait, dialogOK;
    private DatePicker birthdayPicker;
    /**
     * birthdayStr is either the cached birthday or "yyyy-MM-dd " with a trailing space, as written
     * by onDateChanged. nameStr stays null until a cached name exists or the nickname screen
     * returns one, and it is sent as is.
     */
    private String birthdayStr = "", nameStr;
    private TextView birthdayCancel;
    private TextView birthdayComplete;
    private TextView heightCancel, heightConfirm;
    private TextView weightCancel, weightConfirm;
    /**
     * Absolute path of the file the camera was told to write. It is set in startPhoto and read
     * when REQUEST_CAMERA returns.
     */
    private String cameraPath;
    private List<String> heightDatas;
    private List<String> weightDatas;
    /**
     * Working values, which change live as the pickers scroll. They hold bare numbers such as
     * "170", because the picker entries have the same form.
     */
    private String heightStr = "", weightStr = "";
    /**
     * Last accepted values. Confirm copies the working value here, and cancel copies it back, so
     * scrolling and then cancelling leaves the value unchanged.
     */
    private String confirmedBirthdayStr = "", confirmedHeightStr = "", confirmedWeightStr = "";
    /**
     * "0" while the height sheet is open and "1" while the weight sheet is open. onSelect needs it
     * because both pickers report through the same callback.
     */
    private String pickViewFlag;
    private LoadingDialog loadingDialog;
    /**
     * localImgUrl is the device path of the chosen image, and headImgUrl is the path returned by
     * the upload. sexStr is "M", "F" or "".
     */
    private String localImgUrl, headImgUrl, sexStr;
    private UpYunLoadUtils upYunLoadUtils;
    /**
     * Set by every confirmed edit except the avatar. Back sends the profile only when it is true,
     * and it is reset just before sending.
     */
    private boolean isChanged = false;

    /**
     * Filled by getActivityGraph().inject in onCreate. They are null before that call.
     */
    @Inject
    PersonalAPI personalAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;

    /**
     * These preferences are written alongside UserCache: the name when the nickname screen
     * returns, the other profile values after a successful save, and the avatar after a successful
     * avatar request.
     */
    @UserName
    @Inject
    Preference<String> myName;
    @Height
    @Inject
    Preference<String> myHeight;
    @Weight
    @Inject
    Preference<String> myWeight;
    @Birthday
    @Inject
    Preference<String> myBirthday;
    @Sex
    @Inject
    Preference<String> prefSex;
    @Avatar
    @Inject
    Preference<String> avatar;
    @Mobilephone
    @Inject
    Preference<String> mobilePhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before init and any request, because those use the injected
        // fields.
        getActivityGraph().inject(this);
        // Fresco must be initialized before setContentView, because the layout contains a
        // SimpleDraweeView.
        Fresco.initialize(this);
        setContentView(R.layout.edit_details);
        // Order matters here. initData() opens the height and weight pickers at the values that
        // init() read from the cache.
        init();
        initData();
        setListener();
    }


    /**
     * Must run after setContentView, since it writes to the bound views. It fills labels and
     * working/confirmed fields from UserCache, then builds every sheet and the dialog that
     * setListener later wires.
     */
    private void init() {
        loadingDialog = LoadingDialog.create(this);
        upYunLoadUtils = UpYunLoadUtils.create(this);

        getContentTitle().setText("编辑个人资料");

        // These locals hide the injected preferences of the same names, so every value here comes
        // from UserCache.
        String avatar = UserCache.getAvatar();
        String myName = UserCache.getCustName();
        String myHeight = UserCache.getHeight();
        String myWeight = UserCache.getWeight();
        String myBirthday = UserCache.getBirthday();
        String mySex = UserCache.getSex();
        String id = UserCache.getId();
        if (!TextUtils.isEmpty(avatar))
            headImg.setImageURI(Uri.parse(avatar+"!120"));



        // Any value other than "F" or "M", including null, gives a blank label and an empty
        // sexStr, which is the only state in which the sex sheet opens.
        if (!TextUtils.isEmpty(mySex) && TextUtils.equals(mySex, "F")) {
            sex.setText("女");
            sexStr = "F";
        } else if (!TextUtils.isEmpty(mySex) && TextUtils.equals(mySex, "M")) {
            sex.setText("男");
            sexStr = "M";

        } else {
            sex.setText("");
            sexStr = "";
        }
        if (!TextUtils.isEmpty(myName)) {
            userName.setText(myName);
            nameStr = myName;
        }
        userId.setText(id);
        if (!TextUtils.isEmpty(myBirthday)) {
            // Only the part before the first space is formatted for display, while birthdayStr
            // keeps the full cached value that is later sent back.
            birthday.setText(TimeUtils.getYMD2(myBirthday.split(" ")[0]));
            birthdayStr = myBirthday;
            confirmedBirthdayStr = myBirthday;
        }
        if (!TextUtils.isEmpty(myHeight)) {
            // The unit is added only to the label. heightStr keeps the bare number so the picker
            // can find it in heightDatas.
            height.setText(myHeight + "cm");
            heightStr = myHeight;
            confirmedHeightStr = myHeight;
        }

        if (!TextUtils.isEmpty(myWeight)) {
            weight.setText(myWeight + "kg");
            weightStr = myWeight;
            confirmedWeightStr = myWeight;
        }


        sexView = LayoutInflater.from(this).inflate(R.layout.sex_window, null);
        maleTxt = (TextView) sexView.findViewById(R.id.male_sex);
        femaleTxt = (TextView) sexView.findViewById(R.id.female_sex);
        sexCancel = (TextView) sexView.findViewById(R.id.sex_cancel);
        // Each sheet covers the whole window with a translucent backdrop and is focusable, so it
        // takes input until it is dismissed.
        sexPopwindow = new PopupWindow(sexView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sexPopwindow.setFocusable(true);
        sexPopwindow.setAnimationStyle(R.style.AnimBottom);
        sexPopwindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        photoView = LayoutInflater.from(this).inflate(R.layout.photo_window, null);
        photoTxt = (TextView) photoView.findViewById(R.id.take_photo);
        albumTxt = (TextView) photoView.findViewById(R.id.take_album);
        photoCancel = (TextView) photoView.findViewById(R.id.photo_cancel);
        photoPopwindow = new PopupWindow(photoView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        photoPopwindow.setFocusable(true);
        photoPopwindow.setAnimationStyle(R.style.AnimBottom);
        photoPopwindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        birthdayView = LayoutInflater.from(this).inflate(R.layout.birthday_window, null);
        birthdayCancel = (TextView) birthdayView.findViewById(R.id.birthdayCancel);
        birthdayComplete = (TextView) birthdayView.findViewById(R.id.birthdayComplete);
        birthdayPicker = (DatePicker) birthdayView.findViewById(R.id.datePicker);
        birthdayPopwindow = new PopupWindow(birthdayView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        birthdayPopwindow.setFocusable(true);
        birthdayPopwindow.setAnimationStyle(R.style.AnimBottom);
        birthdayPopwindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        heightView = LayoutInflater.from(this).inflate(R.layout.height_window, null);
        heightCancel = (TextView) heightView.findViewById(R.id.heightCancel);
        heightConfirm = (TextView) heightView.findViewById(R.id.heightConfirm);
        heightPickerView = (PickerView) heightView.findViewById(R.id.heightPickView);
        heightPopwindow = new PopupWindow(heightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        heightPopwindow.setFocusable(true);
        heightPopwindow.setAnimationStyle(R.style.AnimBottom);
        heightPopwindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        weightView = LayoutInflater.from(this).inflate(R.layout.weight_window, null);
        weightCancel = (TextView) weightView.findViewById(R.id.weightCancel);
        weightConfirm = (TextView) weightView.findViewById(R.id.weightConfirm);
        weightPickerView = (PickerView) weightView.findViewById(R.id.weightPickView);
        weightPopwindow = new PopupWindow(weightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        weightPopwindow.setFocusable(true);
        weightPopwindow.setAnimationStyle(R.style.AnimBottom);
        weightPopwindow.setBackgroundDrawable(new ColorDrawable(0x88000000));

        //sex confirm
        dialog = new Dialog(this, R.style.dialog_no_bg);
        dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
        dialogWait = (TextView) dialogView.findViewById(R.id.dialog_wait);
        dialogOK = (TextView) dialogView.findViewById(R.id.dialog_ok);
        dialog.setContentView(dialogView);
    }

    /**
     * Builds the height and weight lists and positions the pickers at heightStr and weightStr.
     * This is why it has to follow init.
     */
    private void initData() {
        heightDatas = new ArrayList<>();
        weightDatas = new ArrayList<>();
        heightDatasInit();
        weightDatasInit();
        //设置选择器的背景色和文字颜色以及字体大小
        birthdayPicker.setBackground(Color.BLACK)
                .setTextColor(Color.WHITE)
                .setFlagTextColor(Color.WHITE)
                .setTextSize(getResources().getDimension(R.dimen.text_size_large))
                .setFlagTextSize(getResources().getDimension(R.dimen.text_size_middle_l))
                .setRowNumber(5);//显示5行

    }


    /**
     * Must follow init, because the sheet and dialog buttons are created there. Every click ends
     * up in onClick.
     */
    private void setListener() {
        headL.setOnClickListener(this);
        nicknameL.setOnClickListener(this);
        sexL.setOnClickListener(this);
        birthdayL.setOnClickListener(this);
        heightL.setOnClickListener(this);
        weightL.setOnClickListener(this);
        maleTxt.setOnClickListener(this);
        femaleTxt.setOnClickListener(this);
        sexCancel.setOnClickListener(this);
        photoTxt.setOnClickListener(this);
        albumTxt.setOnClickListener(this);
        photoCancel.setOnClickListener(this);
        dialogOK.setOnClickListener(this);
        dialogWait.setOnClickListener(this);

        // The pickers update the working strings as they scroll; the confirm buttons decide
        // whether those values are kept.
        birthdayPicker.setOnDateChangedListener(this);
        heightPickerView.setOnSelectListener(this);
        weightPickerView.setOnSelectListener(this);
        birthdayCancel.setOnClickListener(this);
        birthdayComplete.setOnClickListener(this);
        heightCancel.setOnClickListener(this);
        heightConfirm.setOnClickListener(this);
        weightCancel.setOnClickListener(this);
        weightConfirm.setOnClickListener(this);
        getBackImg().setOnClickListener(this);
    }

    /**
     * Handles both the screen rows, which open sheets or screens, and the sheet and dialog
     * buttons, which accept or reset working values.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // isChanged is cleared before the request, so a second back press while the save is
            // pending just finishes instead of sending again.
            case R.id.btn_back:
                if (isChanged) {
                    isChanged = false;
                    finishDetails(nameStr, sexStr, heightStr, weightStr, birthdayStr, "");
                } else {
                    finish();
                }
                break;
            case R.id.headL:

                // The photo sheet opens only after both camera and storage permission are granted.
                // RxPermissions emits a single true only when every requested permission was
                // granted.
                Subscription subscription = RxPermissions.getInstance(this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                super.onNext(granted);
                                if (granted) {
                                    photoPopwindow.showAtLocation(photoView, Gravity.BOTTOM, 0,
                                            0);
                                } else {
                                    Toast.makeText(EditDetailsActivity.this, R.string.no_permission, Toast.LENGTH_LONG)
                                            .show();
                                }
                            }
                        });
                getSubscriptions().add(subscription);


                break;
            case R.id.dialog_wait:
                // Dismissing drops the unconfirmed sexStr; the sheet only opens while no sex is set.
                sexStr = "";
                dialog.dismiss();
                break;
            case R.id.dialog_ok:
                // chooseSex only updates the label. Setting isChanged makes back send the sexStr
                // chosen before the dialog.
                chooseSex(sexStr);
                isChanged = true;

                break;
            case R.id.birthdayCancel:
                // Restores the last confirmed birthday, dropping any date scrolled to in the picker.
                birthdayStr = confirmedBirthdayStr;
                if (birthdayPopwindow.isShowing()) {
                    birthdayPopwindow.dismiss();
                }

                break;
            case R.id.birthdayComplete:
                // Closes the sheet first, then shows the date part of the chosen birthday and
                // makes it the confirmed one.
                birthdayPopwindow.dismiss();
                // Without a birthday yet and an unmoved picker, the picker's date is the one chosen.
                if (TextUtils.isEmpty(birthdayStr)) {
                    birthdayStr = formatBirthStr(birthdayPicker);
                }
                birthday.setText(TimeUtils.getYMD2(birthdayStr).split(" ")[0]);
                confirmedBirthdayStr = birthdayStr;
                isChanged = true;
                break;
            case R.id.nicknameL:
                // The new name comes back in onActivityResult under MODIFY_NAME.
                Intent intent = new Intent(this, EditNickNameAcivity.class);
                startActivityForResult(intent, MODIFY_NAME);
                break;
            case R.id.sexL:
                // The sex sheet opens only while no sex is set.
                if (TextUtils.isEmpty(sexStr)) {
                    sexPopwindow.showAtLocation(sexView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.birthdayL:

                birthdayPopwindow.showAtLocation(birthdayView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.heightL:
                // The flag is set before the sheet opens, so onSelect routes scrolled values to
                // heightStr.
                pickViewFlag = "0";
                heightPopwindow.showAtLocation(heightView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.weightL:
                pickViewFlag = "1";
                weightPopwindow.showAtLocation(weightView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.heightCancel:
                // Cancel closes the sheet and restores heightStr, which onSelect set while
                // scrolling, to the last confirmed value.
                if (heightPopwindow.isShowing()) {
                    heightPopwindow.dismiss();
                }
                heightStr = confirmedHeightStr;
                break;
            case R.id.heightConfirm:
                heightPopwindow.dismiss();
                // Saves and shows what the picker shows.
                heightStr = heightDatas.get(heightPickerView.getSelectedIndex());
                height.setText(heightStr + "cm");
                confirmedHeightStr = heightStr;
                isChanged = true;


                break;

            // The camera is launched before the sheet closes. Its result arrives as
            // REQUEST_CAMERA.
            case R.id.take_photo:
                startPhoto();
                photoPopwindow.dismiss();
                break;
            case R.id.take_album:
                start(this, 1, 2, true, false, true);
                photoPopwindow.dismiss();
                break;
            case R.id.photo_cancel:
                photoPopwindow.dismiss();
                break;

            case R.id.male_sex:

                // sexStr changes here, before confirmation; the dialog decides whether it is kept
                // and the label follows.
                sexStr = "M";
                sexPopwindow.dismiss();
                dialog.show();
                break;
            case R.id.female_sex:
                sexStr = "F";
                sexPopwindow.dismiss();
                dialog.show();
                break;
            // Closes the sheet without a choice, so sexStr stays empty.
            case R.id.sex_cancel:
                sexPopwindow.dismiss();
                break;
            case R.id.weightCancel:
                // Same rule as height cancel: close the sheet, then restore the confirmed weight.
                if (weightPopwindow.isShowing()) {
                    weightPopwindow.dismiss();
                }
                weightStr = confirmedWeightStr;

                break;
            case R.id.weightConfirm:
                weightPopwindow.dismiss();
                // The value is taken from the picker's selected index, not from onSelect, so the
                // saved value always matches what the picker shows.
                weightStr = weightDatas.get(weightPickerView.getSelectedIndex());
                weight.setText(weightStr + "kg");
                confirmedWeightStr = weightStr;
                isChanged = true;
                break;
        }
    }

    /**
     * 把日期格式化成yyyy-MM-dd的格式
     */
    private String formatBirthStr(DatePicker picker) {
        // Pads month and day to two digits. For example, month 3 and day 7 in 1990 give
        // "1990-03-07". Unlike onDateChanged, there is no trailing space.
        String month, day;
        if (picker.getMonth() >= 10) {
            month = picker.getMonth() + "";
        } else {
            month = "0" + picker.getMonth();
        }
        if (picker.getDayOfMonth() >= 10) {
            day = picker.getDayOfMonth() + "";
        } else {
            day = "0" + picker.getDayOfMonth();
        }

        return birthdayPicker.getYear() + "-" + month + "-" + day;
    }

    /**
     * Dismisses both the dialog and the sheet, then sets the label for "M" or "F". Any other flag
     * leaves the label unchanged. It does not touch sexStr.
     */
    private void chooseSex(String sexFlag) {

        dialog.dismiss();
        sexPopwindow.dismiss();
        if (TextUtils.equals(sexFlag, "M")) {
            sex.setText("男");

        } else if (TextUtils.equals(sexFlag, "F")) {
            sex.setText("女");

        }
    }

    /**
     * Heights 150 to 229, which is 80 entries. The picker opens at the user's height, else at
     * index 3, "153".
     */
    private void heightDatasInit() {
        for (int i = 150; i < 230; i++) {
            heightDatas.add(i + "");
        }
        heightPickerView.setData(heightDatas);
        // The lookup compares strings, so only an exact entry such as "170" is found. Anything
        // else falls back to index 3.
        heightPickerView.setSelectedIndex(heightDatas.contains(heightStr) ? heightDatas.indexOf(heightStr) : 3);
    }

    /**
     * Weights 50 to 299, which is 250 entries. The picker opens at the user's weight, else at
     * index 3, "53".
     */
    private void weightDatasInit() {
        for (int i = 50; i < 300; i++) {
            weightDatas.add(i + "");
        }
        weightPickerView.setData(weightDatas);
        weightPickerView.setSelectedIndex(weightDatas.contains(weightStr) ? weightDatas.indexOf(weightStr) : 3);
    }


    private void startPhoto() {  //调用系统相机
        // With no camera app that can take the intent, nothing happens and cameraPath keeps its
        // previous value.
        Intent intentF = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentF.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this);
            // The camera writes to EXTRA_OUTPUT and does not return the path. The path is
            // therefore kept in cameraPath for the REQUEST_CAMERA result.
            cameraPath = cameraFile.getAbsolutePath();
            intentF.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intentF, REQUEST_CAMERA);
        }
    }


    /**
     * Sends every working value in one request, not just the changed ones, with an empty address
     * and last argument. Whatever the outcome, the loader is dismissed, a snackbar reports success
     * or failure, and the screen finishes. Only a success writes sex, height, weight and birthday
     * to UserCache and preferences.
     */
    private void finishDetails(String custName, String sex, String height, String weight, String birthday, String address) {
        loadingDialog.setMessage("正在完善信息>>>");
        loadingDialog.show();
        getSubscriptions().add(personalAPI.personDetailModify(custName, sex, height, weight, birthday, address, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                    // The error callback passed to applyErrProcess and onError below handle
                    // failure the same way: dismiss the loader, report failure, finish.
                    @Override
                    public void call(SuperParser superParser) {
                        loadingDialog.dismiss();
                        TSnackbar.make(getMainActionbar(), "完善信息失败", TSnackbar.LENGTH_LONG).show();
                        finish();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // Each non-empty value of sex, height, weight and birthday is written to
                        // UserCache and preferences. The name was already cached when it came back
                        // from the nickname screen.
                        if (!TextUtils.isEmpty(sex)) {
                            UserCache.setSex(sex);
                            prefSex.set(sex);
                        }
                        if (!TextUtils.isEmpty(height)) {
                            UserCache.setHeight(height);
                            myHeight.set(height);
                        }
                        if (!TextUtils.isEmpty(weight)) {
                            UserCache.setWeight(weight);
                            myWeight.set(weight);
                        }
                        if (!TextUtils.isEmpty(birthday)) {
                            UserCache.setBirthday(birthday);
                            myBirthday.set(birthday);
                        }

                        loadingDialog.dismiss();
                        TSnackbar.make(getMainActionbar(), "完善信息成功", TSnackbar.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        TSnackbar.make(getMainActionbar(), "完善信息失败", TSnackbar.LENGTH_LONG).show();
                        finish();
                    }
                }));


    }

    /**
     * Registers an uploaded image path as the avatar. The loader is shown only if the upload step
     * has not already shown it. On success, the fixed host prefix is joined to the path, the full
     * URL is stored in both preference and cache, and PHOTO_ACTION is broadcast. On failure,
     * headImg still shows the local image while the cache keeps the old URL.
     */
    private void changeAvatar(final String myAvatar) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage("正在上传头像>>>");
            loadingDialog.show();
        }
        getSubscriptions().add(personalAPI.modifyAvatar(myAvatar, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback() {
                    @Override
                    public void call(SuperParser superParser) {
                        loadingDialog.dismiss();
                        showSnackBar("头像上传失败");

                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        loadingDialog.dismiss();
                        String httpUrl = "http://img.example" + myAvatar;
                        avatar.set(httpUrl);
                        UserCache.setAvatar(httpUrl);
                        showSnackBar("头像上传成功");
                        sendBroadcast(new Intent(PHOTO_ACTION));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        showSnackBar("头像上传失败");

                    }
                }));

    }


    /**
     * Short snackbar under the main action bar, with its background set to black.
     */
    private void showSnackBar(String message) {
        TSnackbar snackbar = TSnackbar.make(getMainActionbar(), message, TSnackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#000000"));

        snackbar.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog = null;
        if (sexPopwindow != null) {
            sexPopwindow.dismiss();
        }
        if (photoPopwindow != null) {
            photoPopwindow.dismiss();
        }
        if (heightPopwindow != null) {
            heightPopwindow.dismiss();
        }
        if (weightPopwindow != null) {
            weightPopwindow.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (birthdayPopwindow != null) {
            birthdayPopwindow.dismiss();
            birthdayStr = formatBirthStr(birthdayPicker);
        }

    }


    /**
     * Dispatches on the request code. Album results are uploaded directly, camera results go to
     * the crop screen first, crop results are uploaded, and nickname results update the name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //获取图片路径 显示图片

        super.onActivityResult(requestCode, resultCode, data);


        // REQUEST_IMAGE carries a list of paths in "outputList", and only the first is used.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {

            // Only the first path of the list is used. The unchecked cast relies on the extra
            // being a List of Strings.
            List<String> pathList = (List<String>) data.getSerializableExtra("outputList");
            localImgUrl = pathList.get(0);

            headImg.setImageURI(Uri.fromFile(new File(localImgUrl)));
            // loadingDialog is null after onDestroy, hence the check before showing it.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.setMessage("正在上传头像>>>");
                loadingDialog.show();
            }
            // The upload finishes asynchronously. Its listener receives the remote path and passes
            // it to changeAvatar, which makes a second request.
            upYunLoadUtils.upLoadFile(localImgUrl).setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                @Override
                public void upLoadComplete(String path) {
                    headImgUrl = path;
                    changeAvatar(headImgUrl);
                }
            });

        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // REQUEST_CAMERA is the camera launch from startPhoto, which set cameraPath. The scan
            // broadcast makes the new photo visible to gallery apps before it goes to the crop
            // screen.
            Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath)));
            sendBroadcast(media);
            Uri uri = Uri.fromFile(new File(cameraPath));
            try {
                // If sample-size calculation throws IOException, the crop screen is not started
                // and the avatar stays as it was.
                com.evdeto.util.FileUtils.calculateBitmapSampleSize(uri, this);
                ImageCropActivity.startCrop(this, cameraPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == ImageCropActivity.REQUEST_CROP && data != null) {
            // A single path arrives in "outputPath". It is shown and uploaded the same way as the
            // REQUEST_IMAGE case.
            localImgUrl = data.getStringExtra("outputPath");
            headImg.setImageURI(Uri.fromFile(new File(localImgUrl)));
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.setMessage("正在上传头像>>>");
                loadingDialog.show();
            }
            upYunLoadUtils.upLoadFile(localImgUrl).setCompleteListener(new UpYunLoadUtils.UpLoadSuccessInterface() {
                @Override
                public void upLoadComplete(String path) {
                    headImgUrl = path;
                    changeAvatar(headImgUrl);
                }
            });
        } else if (requestCode == MODIFY_NAME && resultCode == 20) { //从修改昵称页面回调
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                isChanged = true;
                nameStr = name;
                userName.setText(name);
                UserCache.setCustName(name);
                myName.set(name);
            }
        }
    }


    @Override
    public void onSelect(String text) {
        if (TextUtils.equals(pickViewFlag, "0")) {
            heightStr = text;
        } else if (TextUtils.equals(pickViewFlag, "1")) {
            weightStr = text;
        }

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month, day;
        if (monthOfYear >= 10) {
            month = monthOfYear + "";
        } else {
            month = "0" + monthOfYear;
        }
        if (dayOfMonth >= 10) {
            day = dayOfMonth + "";
        } else {
            day = "0" + dayOfMonth;
        }
        birthdayStr = year + "-" + month + "-" + day + " ";

    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause()");
        ImUtil.setCurrentUserInfo(UserCache.getId(), UserCache.getCustName(), UserCache.getAvatar());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChanged) {
                isChanged = false;
                finishDetails(nameStr, sexStr, heightStr, weightStr, birthdayStr, "");
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
