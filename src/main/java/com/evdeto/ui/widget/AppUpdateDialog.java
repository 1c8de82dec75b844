/*
 * Shows an app update prompt, downloads the APK when the user confirms, and hands the file to the
 * installer. A caller builds it with create, then chains setTitle, setContent, setDownloadUrl,
 * setForceUpdate and setAppName before showing it; the constructors inflate and bind the views
 * first so those setters can touch them. Confirm swaps the buttons and text for a progress ring
 * and starts an OkHttp file download into Config.ABSOLUTE_PAHT, named by getAppName. On success it
 * dismisses and installs; on error it restores the buttons. mForceUpdate is read by the error
 * handler and onKeyDown to keep a forced prompt open.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.util.SysUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class AppUpdateDialog extends Dialog {

    @Bind(R.id.app_update_title)
    TextView titleTv;

    @Bind(R.id.app_update_content)
    TextView contentTv;

    @Bind(R.id.app_update_cancel)
    TextView cancelBtn;

    @Bind(R.id.app_update_confirm)
    TextView confirmBtn;

    @Bind(R.id.app_update_progress)
    DonutProgressView donutProgress;

    @Bind(R.id.app_update_run_in_bg)
    TextView runInBgBtn;

    @Bind(R.id.app_update_content_scroll)
    ScrollView contentScrollView;

    @Bind(R.id.app_update_btn_divider)
    View btnDivider;

    private Context mContext;

    private String mDownloadUrl;

    private String appName;

    private boolean mForceUpdate;

    /**
     * Both constructors run init, so the views are bound before any setter is called.
     */
    private AppUpdateDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    /**
     * Applies the R.style.Dialog theme; the one-argument constructor is private, so callers use
     * this or the themed constructor.
     */
    public static AppUpdateDialog create(Context context) {
        return new AppUpdateDialog(context, R.style.Dialog);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_update_dialog, null);
        setContentView(view);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // dialog's content.
        ButterKnife.bind(this);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the choices and the text while the download runs, leaving only the
                // run-in-background button and the progress ring visible.
                cancelBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
                btnDivider.setVisibility(View.GONE);
                runInBgBtn.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
                donutProgress.setVisibility(View.VISIBLE);

                // mDownloadUrl and the file name are read at click time, so setters called any
                // time before the click take effect.
                OkHttpUtils
                        .get()
                        .url(mDownloadUrl)
                        .build()
                        .execute(new FileCallBack(Config.ABSOLUTE_PAHT, getAppName()) {
                            @Override
                            public void onError(Call call, Exception e) {
                                // Restores the prompt so the user can retry; cancel and its
                                // divider come back only when the update is not forced.
                                Toast.makeText(mContext, R.string.download_fail, Toast.LENGTH_LONG)
                                        .show();
                                confirmBtn.setVisibility(View.VISIBLE);
                                if (!mForceUpdate) {
                                    cancelBtn.setVisibility(View.VISIBLE);
                                    btnDivider.setVisibility(View.VISIBLE);
                                }
                                runInBgBtn.setVisibility(View.GONE);
                                contentScrollView.setVisibility(View.VISIBLE);
                                donutProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResponse(File response) {
                                // Dismisses first, then passes the downloaded file to
                                // SysUtils.installApk.
                                dismiss();
                                SysUtils.installApk(mContext, response);
                            }

                            @Override
                            public void inProgress(float progress, long total) {
                                // 设置进度值
                                donutProgress.setProgress((int) (progress * 100));
                                // progress is treated as a fraction and scaled to a truncated
                                // percentage, e.g. 0.456 becomes 45 on the ring and the label
                                // "45%".
                                donutProgress.setText((int) (progress * 100) + "%");
                            }

                        });
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        runInBgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public AppUpdateDialog setTitle(String title) {
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        return this;
    }

    public AppUpdateDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Content is parsed as HTML, so markup in the update notes renders as styled text;
            // null or empty content is ignored.
            contentTv.setText(Html.fromHtml(content));
        }

        return this;
    }

    public AppUpdateDialog setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;

        return this;
    }

    public AppUpdateDialog setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;

        // true disables outside-touch dismissal and hides cancel and its divider. false only
        // re-enables outside touch; the cancel views keep whatever visibility they already have.
        setCanceledOnTouchOutside(!forceUpdate);
        if (forceUpdate) {
            cancelBtn.setVisibility(View.GONE);
            btnDivider.setVisibility(View.GONE);
        }

        return this;
    }

    public AppUpdateDialog setAppName(String appName) {
        this.appName = appName;

        return this;
    }

    public String getAppName() {
        String apkName;

        // An explicit appName wins. Otherwise the text after the last slash of the URL is used,
        // e.g. a URL ending in /files/app.apk gives app.apk; a URL with no slash is used whole
        // because lastIndexOf returns -1 and the substring starts at 0. With neither value set,
        // "Unknown.apk" is used.
        if (appName != null) {
            apkName = appName;
        } else {
            if (mDownloadUrl != null) {
                apkName = mDownloadUrl.substring(mDownloadUrl.lastIndexOf("/") + 1);
            } else {
                apkName = "Unknown.apk";
            }
        }

        return apkName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the update is forced, every key press, back included, is reported as handled, so
        // no key can close the dialog.
        if (mForceUpdate) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
