/*
 * Serves as the shared base for screens. onCreate injects dependencies, builds a per-activity
 * Dagger component, inflates activity_main into the view group from AppContainer and looks up the
 * action-bar views. It then copies stored preference values into UserCache, sets the title from
 * manifest meta-data, and, where that meta-data asks for login, sends the user to MainActivity
 * when no sid is stored. Subclasses then call setContentView(int), which inflates their layout
 * inside main_content and binds views. Two subscription sets are kept: one replaced on each resume
 * and unsubscribed on pause, and the first one, handed to RxModule and released only in onDestroy.
 */
package com.evdeto.ui.components;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.AndroidApplication;
import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.di.components.ActivityComponent;
import com.evdeto.di.components.ApplicationComponent;
import com.evdeto.di.components.DaggerActivityComponent;
import com.evdeto.di.modules.ActivityModule;
import com.evdeto.di.modules.RxModule;
import com.evdeto.di.prefs.user.Address;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.di.prefs.user.GmtCreated;
import com.evdeto.di.prefs.user.GmtModified;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.ImToken;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.Sid;
import com.evdeto.di.prefs.user.UnionType;
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.evdeto.ui.AppContainer;
import com.evdeto.ui.misc.ActionBarMenuItem;
import com.evdeto.ui.misc.ViewOnLifecycle;
import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.util.DESEncrypt;
import com.evdeto.util.DisplayUtil;
import com.evdeto.util.MD5;
import com.f2prateek.rx.preferences.Preference;
import com.umeng.analytics.MobclickAgent;
import com.yongchun.library.view.ImageSelectorActivity;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Manifest meta-data keys read for this activity: ACTIVITY_NAME supplies the title and
     * IS_LOGIN marks screens that need a stored sid.
     */
    public static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String PERMISSION = "PERMISSION";

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    public static final String BUNDLE_CAMERA_PATH = "CameraPath";
    public static final String REQUEST_OUTPUT = "outputList";
    /**
     * Intent extra keys that start() fills before launching ImageSelectorActivity.
     */
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";

    private boolean isGranted;

    /**
     * Request code passed by start(), so the picker's result reaches onActivityResult with 66;
     * REQUEST_CAMERA is the next value, 67.
     */
    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = REQUEST_IMAGE+1; // 相机

    /**
     * Qualified preference values injected by getApplicationComponent().inject(this); initDatas
     * reads them to refill UserCache when UserCache holds no sid.
     */
    @Inject
    @AvailableBalance
    Preference<String> availableBalance;
    @Inject
    @Avatar
    Preference<String> avatar;
    @Inject
    @Birthday
    Preference<String> birthday;
    @FansNum
    @Inject
    Preference<Integer> fansNum;
    @Inject
    @FocusNum
    Preference<Integer> focusNum;
    @Inject
    @GmtCreated
    Preference<String> gmtCreated;
    @Inject
    @GmtModified
    Preference<String> gmtModified;
    @Inject
    @Height
    Preference<String> height;
    @Inject
    @ImToken
    Preference<String> imToken;
    @Inject @Mobilephone
    Preference<String> mobilePhone;
    @Inject
    @Sex
    Preference<String> prefSex;
    @Inject
    @Address
    Preference<String> prefAddress;
    @Inject @Sid
    Preference<String> sid;
    @Inject
    @UnionType
    Preference<String> unionType;
    @Inject
    @UserId
    Preference<String> userId;
    @Inject @UserName
    Preference<String> userName;
    @Inject
    @UserType
    Preference<String> userType;
    @Inject @Weight
    Preference<String> weight;

    /**
     * Replaced with a fresh set in onResume and unsubscribed in onPause, so anything added through
     * getSubscriptions() lives for one resumed period; before the first onResume it is the same
     * object as injectedSubscriptions.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Keeps the first set even after subscriptions is reassigned; it goes to RxModule and is
     * unsubscribed only in onDestroy, so it spans the whole activity lifetime.
     */
    private final CompositeSubscription injectedSubscriptions = subscriptions;
    /**
     * Built in initializeInjector and set to null in onDestroy, so getActivityGraph returns null
     * after destruction.
     */
    ActivityComponent activityGraph;
    View view;
    /**
     * Current toast popup; showToast replaces it and onDestroy dismisses it if it is still
     * showing.
     */
    PopupWindow popupWindow;

    /**
     * Held from onCreate only until the first setContentView(int) passes it to viewOnLifecycle.
     */
    private Bundle savedInstanceState;
    LayoutInflater inflater;
    TextView contentTitle; // title内容
    TextView backText; // 文字返回
    LinearLayout menuLayout; // 菜单布局
    RelativeLayout mainActionbar; // actionbar

    /**
     * Found by initView and bound again by ButterKnife in setContentView(int); subclass layouts
     * are inflated into this group.
     */
    @Bind(R.id.main_content)
    ViewGroup content; // 结合fragment使用
    ImageButton btnBack;
    ViewGroup container;

    /**
     * userSid comes from UserCache and prefSid from the stored sid preference; onCreate uses
     * prefSid for the login check.
     */
    private String userSid;
    private String prefSid;

    @Inject
    AppContainer appContainer;
    @Inject
    ViewOnLifecycle viewOnLifecycle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        inflater = getLayoutInflater();
        // Must run before appContainer.bind below and before initDatas, since both rely on
        // injected fields.
        getApplicationComponent().inject(this);
        initializeInjector();
        // activity_main is inflated into whatever view group AppContainer returns; with
        // AppContainer.DEFAULT that is the window's android.R.id.content view.
        container = appContainer.bind(this);
        inflater.inflate(R.layout.activity_main, container);

        // Order matters: initView must find contentTitle before setTitle below, and initDatas must
        // set prefSid before the login check.
        initView();
        initDatas();
        setListener();

        // 设置title
        setTitle(getMetaDataStringFromActivity(ACTIVITY_NAME, ""));

        // A missing bundle or key means false, so only screens declaring IS_LOGIN are checked; for
        // those an empty stored sid starts MainActivity and finishes this one.
        boolean isLogin = getMetaDataBooleanFromActivity(IS_LOGIN, false);

        if (isLogin) {
            if (TextUtils.isEmpty(prefSid)) {
                startActivity(new Intent(BaseActivity.this, MainActivity.class));
                finish();
            }
        }

    }

    /**
     * Copies the stored profile only when UserCache has no sid but the preferences do: with no
     * cached sid and a stored sid, all sixteen values are copied; with no stored sid, none are.
     */
    private void initDatas() {
        userSid = UserCache.getSid();

        // 如果用户缓存sid为空, 判断sp里是否为空, 如果不为空, 保存sp里的数据到缓存
        prefSid = sid.get();

        // 这里才比较, 如果prefSid为空, 证明没有登陆过
        if (TextUtils.isEmpty(userSid) && !TextUtils.isEmpty(prefSid)) {

            UserCache.setId(userId.get());
            UserCache.setUnionType(unionType.get());
            UserCache.setCustName(userName.get());
            UserCache.setCustType(userType.get());
            UserCache.setSid(sid.get());
            UserCache.setAvatar(avatar.get());
            UserCache.setSex(prefSex.get());
            UserCache.setMobilphone(mobilePhone.get());
            UserCache.setHeight(height.get());
            UserCache.setWeight(weight.get());
            UserCache.setBirthday(birthday.get());
            UserCache.setImToken(imToken.get());
            UserCache.setAddress(prefAddress.get());
            UserCache.setGmtCreated(gmtCreated.get());
            UserCache.setGmtModified(gmtModified.get());
            UserCache.setAvailableBalance(availableBalance.get());
        }
    }


    /**
     * Builds the activity-scoped component from the application component plus the overridable
     * getActivityModule and getRxModule factories.
     */
    private void initializeInjector() {
        this.activityGraph = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .rxModule(getRxModule())
                .build();
    }

    /**
     * Looks up the action-bar and content views inside the container once activity_main has been
     * inflated into it; later setters such as setTitle use these references.
     */
    private void initView() {
        btnBack = (ImageButton) container.findViewById(R.id.btn_back);
        contentTitle = (TextView) container.findViewById(R.id.content_title);
        backText = (TextView) container.findViewById(R.id.back_text);
        menuLayout = (LinearLayout) container.findViewById(R.id.menu_layout);
        mainActionbar = (RelativeLayout) container.findViewById(R.id.actionbar_layout);
        content = (ViewGroup) container.findViewById(R.id.main_content);
    }

    private void setListener() {
        // The back button simply finishes this activity.
        btnBack.setOnClickListener(view -> finish());
    }

    public void setContentView(int layoutResID) {
        inflater.inflate(layoutResID, content);
        ButterKnife.bind(this, container);
        viewOnLifecycle.onActivityCreated(this, savedInstanceState);
        // Cleared so that any later call passes null state to viewOnLifecycle.
        this.savedInstanceState = null;
    }

    public void setTitle(CharSequence title) {
        contentTitle.setText(title);
    }

    public void setTitle(int titleId) {
        contentTitle.setText(getResources().getString(titleId));
    }

    public void setTitle(String title) {
        contentTitle.setText(title);
    }

    /**
     * size is given in pixels; px2sp converts it because TextView.setTextSize(float) treats its
     * argument as sp.
     */
    public void setTitleSize(float size) {
        contentTitle.setTextSize(DisplayUtil.px2sp(this, size));
    }

    public void setBackTxtSize(float size) {
        backText.setTextSize(DisplayUtil.px2sp(this, size));
    }

    public TextView getContentTitle() {
        return contentTitle;
    }

    public TextView getBackText() {
        return backText;
    }

    public ImageView getBackImg() {
        return btnBack;
    }

    public RelativeLayout getMainActionbar() { return mainActionbar; }

    /**
     * 添加一个menu到fragment的actionbar
     */
    public void addMenuItem(ActionBarMenuItem menuItem) {
        // Items are appended in call order and the layout is made visible; clearMenuItem removes
        // them all and hides the layout with GONE.
        menuLayout.addView(menuItem.getView());
        menuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 清空menu
     */
    public void clearMenuItem() {
        menuLayout.removeAllViews();
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * 显示一个toast
     */
    public void showToast(String msg, int showTime) {
        // Dismisses any earlier toast first so only one popup is shown at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        view = View.inflate(this, R.layout.toast_view, null);
        TextView tv = (TextView) view.findViewById(R.id.tips);
        tv.setText(msg);
        // Full width and wrapped height, anchored to the top of container.
        popupWindow = new PopupWindow(view, ListPopupWindow.MATCH_PARENT, ListPopupWindow.WRAP_CONTENT);
        // 显示在container容器的正上方
        popupWindow.showAtLocation(container, Gravity.TOP, 0, 0);

        // Captured so the delayed task dismisses only the popup it created: if another showToast
        // has replaced popupWindow meanwhile, the comparison fails and the newer toast stays.
        final PopupWindow shownWindow = popupWindow;
        android.os.Handler mHandler = new Handler();
        // showTime is in seconds, so showTime 3 posts the dismissal 3000 ms later; the popup is
        // dismissed but the field is not cleared, which is why onDestroy checks isShowing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow == shownWindow) {
                    popupWindow.dismiss();
                }
            }
        }, showTime * 1000);
    }

    public String encrypt(String password) {
        // Null or empty passwords give an empty string; otherwise the MD5 of the password's
        // default-charset bytes is DES-encrypted with the fixed key string.
        return TextUtils.isEmpty(password) ? "" : DESEncrypt.encrypt(MD5.getMD5(password.getBytes()), "YOUR_DES_KEY");
    }

    @Override
    public void setContentView(View view) {
        // Delegates to the framework, which replaces the content view, so the activity_main frame
        // and the binding done by setContentView(int) are not applied.
        super.setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A new set on each resume, because onPause unsubscribed the previous one and an
        // unsubscribed CompositeSubscription immediately unsubscribes anything added to it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        // Ends everything added through getSubscriptions() during this resumed period.
        getSubscriptions().unsubscribe();
    }

    @Override
    protected void onDestroy() {
        activityGraph = null;
        // Releases the long-lived set shared with RxModule; the per-resume set was already ended
        // in onPause.
        injectedSubscriptions.unsubscribe();
        super.onDestroy();

        // The toast's delayed dismissal leaves popupWindow set, so a popup that is still showing
        // is dismissed and dropped here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 这里也使用
        if (getSubscriptions().isUnsubscribed()) {
            // Results arrive after onPause has unsubscribed the set and before onResume, so a
            // fresh set lets result handling add subscriptions that are not ended at once;
            // onResume then replaces it again.
            subscriptions = new CompositeSubscription();
        }

    }

    /**
     * Adds the fragment into the given container id and commits at once through the framework
     * FragmentManager, not the support one.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public ActivityComponent getActivityGraph() {
        return activityGraph;
    }

    /**
     * Casts the Application to AndroidApplication to reach the app-wide component, so it fails for
     * any other Application class.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    /**
     * Protected factories so subclasses can supply other modules; RxModule receives
     * injectedSubscriptions, tying its subscriptions to the activity lifetime rather than to one
     * resume cycle.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected RxModule getRxModule() {
        return new RxModule(injectedSubscriptions);
    }

    /**
     * Returns defValue when the meta-data bundle is absent or lacks the key; for example, an
     * activity with no ACTIVITY_NAME entry gets the empty title passed in by onCreate.
     */
    private String getMetaDataStringFromActivity(String key, String defValue) {
        Bundle bundle = getActivityMetaDataBundle(getPackageManager(), getComponentName());
        return (bundle == null || !bundle.containsKey(key)) ? defValue : bundle.getString(key);
    }

    private boolean getMetaDataBooleanFromActivity(String key, boolean defValue) {
        Bundle bundle = getActivityMetaDataBundle(getPackageManager(), getComponentName());
        return (bundle == null || !bundle.containsKey(key)) ? defValue : bundle.getBoolean(key);
    }

    /**
     * metaData is null when the activity declares none, and a NameNotFoundException is logged and
     * also yields null, so both readers fall back to their defaults.
     */
    private Bundle getActivityMetaDataBundle(PackageManager packageManager, ComponentName component) {
        Bundle bundle = null;
        try {
            ActivityInfo ai = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA);
            bundle = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("getMetaDataBundle " + e.getMessage(), e);
        }
        return bundle;
    }

    /**
     * @param maxSelectNum // 图片最大选择数量
     */
    public static void start(Activity activity, int maxSelectNum,
                             int selectMode, boolean isShow, boolean enablePreview, boolean enableCrop) {
        // maxSelectNum, selectMode and the three flags become intent extras, and the picker result
        // returns to the calling activity's onActivityResult under REQUEST_IMAGE.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(EXTRA_SHOW_CAMERA, isShow);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 点击软键盘之外的其他区域, 收起软键盘, 点击输入框, 输入框不收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, and always passes the event on to super so the touch still
        // reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Compares the touch point with the EditText's window rectangle using strict bounds:
            // for an EditText at left 100 with width 200, x 150 keeps the keyboard while x 100 or
            // x 300 hides it.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * A null token does nothing; otherwise the keyboard is hidden with the HIDE_NOT_ALWAYS flag.
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
