/*
 * Lets the user pick a running distance goal on a seek bar, shows it in kilometres with an
 * estimated calorie figure, and saves it to the server. onCreate injects the dependencies, sets
 * the layout, binds the views, builds a confirm dialog and registers the listeners, in that order.
 * Moving the bar rewrites the meters field, and confirming sends that value through
 * setGoalDistance. After a successful save the activity returns meters under the ACTION key with
 * result code 1 and finishes. Back asks for confirmation first, and cancel leaves without saving
 * or setting a result.
 */
package com.evdeto.ui.module.sports;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.util.DigistUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SportTargetActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.goal_tips)
    TextView goalTips;
    @Bind(R.id.miles_goal)
    TextView milesGoal;
    @Bind(R.id.miles_km)
    TextView milesKm;
    @Bind(R.id.hot_goal)
    TextView hotGoal;
    @Bind(R.id.hot_km)
    TextView hotKm;
    @Bind(R.id.dataL)
    LinearLayout dataL;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.confirmBtn)
    TextView confirmBtn;
    @Bind(R.id.run)
    ImageView run;
    @Bind(R.id.computeTxt)
    TextView computeTxt;
    @Bind(R.id.pauseBtn)
    ImageView pauseBtn;
    @Bind(R.id.run_goal)
    RelativeLayout runGoal;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.back_title)
    TextView backTitle;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.head_layout)
    RelativeLayout headLayout;
    /**
     * These are views inside the dialog layout rather than the activity layout, so init looks them
     * up on dialogView instead of binding them.
     */
    TextView tips, message, cancelTxt, confirmTxt;
    /**
     * Used as the extra key under which the saved distance in metres is returned to the caller.
     */
    public static final String ACTION = "my_broadcast_action";
    public static final String GOAL = "goal_meters";
    private Dialog dialog;
    private View dialogView;
    /**
     * Holds the goal in metres as text, rewritten on every seek bar change. It starts at "0", so
     * saving before the bar moves sends "0".
     */
    private String meters = "0";//米
    private String calorie;//热量
    @Inject
    SportsAPI sportsAPI;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any save, because setRunGoal uses sportsAPI and rxCompenent.
        getActivityGraph().inject(this);
        setContentView(R.layout.set_run_goal);
        // Binding has to precede init, which writes to headTitle, and setListener comes after init
        // because cancelTxt and confirmTxt are only found there.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        // The shared action bar is hidden because the layout supplies its own header with a back
        // button.
        getMainActionbar().setVisibility(View.GONE);
        headTitle.setText("设置目标");
        // The dialog is built once here and reused for every back press.
        dialog = new Dialog(this, R.style.dialog_no_bg);
        dialogView = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);
        dialog.setContentView(dialogView);
        tips = (TextView) dialogView.findViewById(R.id.tips);
        message = (TextView) dialogView.findViewById(R.id.message);
        cancelTxt = (TextView) dialogView.findViewById(R.id.cancelTxt);
        confirmTxt = (TextView) dialogView.findViewById(R.id.confirmTxt);
        message.setText("保存新的目标公里数");
    }

    private void setListener() {
        confirmBtn.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        cancelTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back does not leave directly; the dialog offers saving the current goal or leaving.
            case R.id.back:
                dialog.show();
                break;
            //取消
            case R.id.cancelTxt:
                dialog.dismiss();
                finish();
                break;
            // Stays open until the request succeeds, because only the success handler finishes.
            case R.id.confirmTxt:
                dialog.dismiss();
                setRunGoal(meters);
                break;
            // Saves at once, with no confirmation.
            case R.id.confirmBtn://设置目标
                setRunGoal(meters);
                break;
            default:
                break;
        }
    }

    //设置目标
    private void setRunGoal(String distance) {
        // Sends the request on the io scheduler and handles the reply on the main thread after
        // rxCompenent's error and success processing. Adding the subscription to getSubscriptions
        // ties it to this activity.
        getSubscriptions()
                .add(sportsAPI.setGoalDistance(distance, "")
                        .subscribeOn(Schedulers.io())
                        .share()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxCompenent.applyBackgrandErrProcess())
                        .compose(rxCompenent.applySuccessProcess())
                        .subscribe(new RxSubscriber<SuperParser>() {
                            @Override
                            public void onNext(SuperParser superParser) {
                                super.onNext(superParser);
                                Toast.makeText(SportTargetActivity.this, "数据保存成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Returns the field meters rather than the distance argument,
                                // though both callers pass meters. For example, progress 5 returns
                                // "5000".
                                intent.putExtra(ACTION, meters);
                                setResult(1, intent);
                                finish();
                            }
                        }));
    }

    //滑动监听
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each progress step is one kilometre. Progress 5 shows saveTwoDecimal("5") as the
        // distance and stores "5000" in meters.
        String myProgress = DigistUtils.saveTwoDecimal(progress + "");
        meters = progress * 1000 + "";
        float weight = DigistUtils.getDefaultWeight();
        // Calories come from the metre value parsed back from the string just built and the
        // default weight.
        String kCal = DigistUtils.getKcal(Float.parseFloat(meters), weight);
        milesGoal.setText(myProgress);
        hotGoal.setText(kCal);
    }

    /**
     * Left empty; only progress changes matter here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
