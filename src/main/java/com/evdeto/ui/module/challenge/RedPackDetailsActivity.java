/*
 * Shows the logged-in user's red-pack result for one running group. onCreate injects dependencies,
 * sets the layout and binds the views. Then init reads the GroupDetailsParser passed in the
 * intent, copies its status, id, background, name, distance and money into fields, and requests
 * the details for that group and user. When the response arrives on the main thread, setViewDatas
 * fills the views by group status and tags the button with that status. onClick reads the tag to
 * either open the GPS run screen or show the share dialog.
 */
package com.evdeto.ui.module.challenge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.ChallengeAPI;
import com.evdeto.data.api.model.SportParser.RedPackDetailsParser;
import com.evdeto.data.api.model.challengeParser.GroupDetailsParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.widget.ShareDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener, and setListener registers it only on targetBtn.
 */
public class RedPackDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    Navigator navigator;
    @Inject
    ChallengeAPI challengeAPI;
    @Inject
    RxCompenent rxCompenent;
    @Bind(R.id.group_bg)
    SimpleDraweeView groupBg;
    @Bind(R.id.tips_txt)
    TextView tipsTxt;
    @Bind(R.id.group_img)
    SimpleDraweeView groupImg;
    @Bind(R.id.who_pack)
    TextView whoPack;
    @Bind(R.id.groupName)
    TextView groupName;
    @Bind(R.id.yuan_num)
    TextView yuanNum;
    @Bind(R.id.yuanTxt)
    TextView yuanTxt;
    @Bind(R.id.yuanL)
    RelativeLayout yuanL;
    @Bind(R.id.group_msg)
    TextView groupMsg;
    @Bind(R.id.target_btn)
    TextView targetBtn;

    /**
     * Holds the latest details response; onNext sets it just before the views are filled.
     */
    private RedPackDetailsParser packDetailsParser;

    private String custId;//登录用户id

    private String custAvatar;//登录用户头像
    private String custName;//登录用户昵称

    private ShareDialog shareDialog;//分享对话框

    private Intent intent;//传递参数

    private String status;//跑团状态 1:未开始,2:进行中,3:已结束
    private String groupId;//跑团id

    private String bg;//队伍背景图片
    private String name;//队伍名称
    private float  groupMiles;//战队要求里程
    private String groupMoney;//战队金额
    /**
     * Key of the intent extra that must carry a GroupDetailsParser; init reads it with no
     * fallback, so the extra is required.
     */
    public static String GROUP_PARSER = "group_parser";//跑团实体类

    private GroupDetailsParser groupDetailsParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init, because init reaches challengeAPI and rxCompenent through
        // getRedPackDetails.
        getActivityGraph().inject(this);
        Fresco.initialize(this);
        setContentView(R.layout.activity_pack_details);
        // Views are bound after setContentView and before init and setListener, because both of
        // those touch the bound fields.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        // Created in onCreate, so it already exists when onResume reads it.
        shareDialog = new ShareDialog(this, R.style.dialog_no_bg);
        getContentTitle().setText("红包详情");
        custId = UserCache.getId();
        custAvatar=  UserCache.getAvatar();
        custName = UserCache.getCustName();
        intent = getIntent();
        // The fields below are copied from this parser once and are never refreshed while the
        // activity lives.
        groupDetailsParser = (GroupDetailsParser) intent.getSerializableExtra(GROUP_PARSER);
        status = groupDetailsParser.getStatus();
        groupId = groupDetailsParser.getId();
        bg = groupDetailsParser.getBgImage();
        name = groupDetailsParser.getGroupName();
        groupMiles = groupDetailsParser.getDistance();
        groupMoney = groupDetailsParser.getMoney();
        // The request is sent last, after status, bg, name and groupMoney are set, because its
        // handler setViewDatas reads them.
        getRedPackDetails(groupId, custId);
    }

    private void setListener() {
        targetBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.target_btn:
                // Tags "1" (not started) and "2" (running) open the run screen, and "3" (ended)
                // opens sharing. Any other value, including no tag yet, is ignored.
                String target = (String) targetBtn.getTag();
                if (TextUtils.equals(target, "1") || TextUtils.equals(target, "2")) {
                    navigator.toGPSRunActivity();
                } else if (TextUtils.equals(target, "3")) {
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * Fills the header from the user and the group, then picks texts by status and isSuccess. For
     * example, status "3" with isSuccess "1" shows groupMoney as earned and the response's money
     * as the total. Status "3" with any other isSuccess shows groupMoney with a leading minus. A
     * status outside "1" to "3" leaves the status-dependent views and the button tag unchanged.
     */
    private void setViewDatas(RedPackDetailsParser redPackDetailsParser) {
        String isSuccess = redPackDetailsParser.getIsSuccess();
        String moneyTotal = redPackDetailsParser.getMoney();
        if (!TextUtils.isEmpty(custAvatar)) {
            // The suffix is appended to the cached avatar address as is; an empty avatar skips
            // loading and keeps the view's default image.
            groupImg.setImageURI(Uri.parse(custAvatar + "!120"));
        }
        if (!TextUtils.isEmpty(bg)) {
            groupBg.setImageURI(Uri.parse(bg));
        }
        whoPack.setText(custName + "的任务红包");
        groupName.setText(name);
        if (TextUtils.equals(status, "1")) {//未开始
            tipsTxt.setText("跑团未开始");
            yuanNum.setText("0.00");
            groupMsg.setText("跑团未开始,请耐心等待");
            targetBtn.setText("跑一跑热下身");
            targetBtn.setTag("1");
        } else if (TextUtils.equals(status, "2")) {//进行中
            // While the group runs, the amount stays at 0.00. Only isSuccess "0" counts as not
            // done; any other value shows the completed text.
            yuanNum.setText("0.00");
            groupMsg.setText("跑团结束才能看到您收获的金额呦");
            targetBtn.setText("去跑步,我排第一");
            targetBtn.setTag("2");
            if (TextUtils.equals(isSuccess, "0")) {
                tipsTxt.setText("您还没有完成跑团任务");
            } else {
                tipsTxt.setText("恭喜您已完成跑团任务!");
            }
        } else if (TextUtils.equals(status, "3")) {//已结束
            targetBtn.setText("晒到朋友圈");
            targetBtn.setTag("3");
            if (TextUtils.equals(isSuccess, "1")) {
                yuanNum.setText(groupMoney);
                tipsTxt.setText("任务完成");
                groupMsg.setText("累积金额" + moneyTotal + "元,已存入钱包,可随时提现");
            } else {
                yuanNum.setText("-"+groupMoney);
                tipsTxt.setText("很遗憾,任务未完成!");
                groupMsg.setText("感谢您对本团的支持");
            }
        }
    }

    /**
     * 请求红包详情
     */
    private void getRedPackDetails(String groupId, String custId) {
        // The request runs on an io thread and is delivered on the main thread, so setViewDatas
        // can touch views. rxCompenent's error and success steps run before onNext. The
        // subscription is kept in the activity's subscription set.
        getSubscriptions().add(challengeAPI.getRedPackDetails(groupId, custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<RedPackDetailsParser>() {
                    @Override
                    public void onNext(RedPackDetailsParser redPackDetailsParser) {
                        super.onNext(redPackDetailsParser);
                        packDetailsParser = redPackDetailsParser;
                        setViewDatas(redPackDetailsParser);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share dialog when the activity comes back while the dialog's loading dialog
        // is still showing.
        if (shareDialog.getLoadingDialog().isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed on to UMShareAPI, which needs it to deliver share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
