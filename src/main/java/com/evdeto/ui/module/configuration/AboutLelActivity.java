/*
 * Shows the app version next to the logo and opens a share dialog when the share row is tapped.
 * onCreate injects dependencies, sets the layout and binds views before calling init and
 * setListener. That order is required, because init writes to logoTxt and setListener to shareL,
 * and both are bound by ButterKnife. The share dialog is created once in init and reused. onResume
 * dismisses its loading dialog if that dialog is still showing, and onActivityResult passes every
 * result on to UMShareAPI.
 */
package com.evdeto.ui.module.configuration;

import android.content.Intent;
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
import com.evdeto.ui.widget.ShareDialog;
import com.evdeto.util.SysUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AboutLelActivity extends BaseActivity implements View.OnClickListener{

    @Inject PersonalAPI personalAPI;
    @Inject RxCompenent rxCompenent;
    @Inject Navigator navigator;

    @Bind(R.id.logo) ImageView logo;
    @Bind(R.id.logoTxt) TextView logoTxt;
    @Bind(R.id.logoL) RelativeLayout logoL;
    @Bind(R.id.shareTxt) TextView shareTxt;
    @Bind(R.id.arrow_right) ImageView arrowRight;
    @Bind(R.id.shareL) RelativeLayout shareL;

    private String versionCode;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.about_beile);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        shareDialog = new ShareDialog(this, R.style.dialog_no_bg);
        getContentTitle().setText("设置");
        // The version string from SysUtils.getAppVersion is appended directly after "乐炼" with no
        // separator.
        versionCode = SysUtils.getAppVersion(this);
        logoTxt.setText("乐炼"+versionCode);
    }

    private void setListener() {
        shareL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The share map is built on every click, before the id check, so its title, content and
        // url are read from resources each time.
        Map<String, String> map = getShareMap();
        switch (v.getId()) {
            // Only shareL is given this listener in setListener, so this is the only case that can
            // match.
            case R.id.shareL:
                shareDialog.showShareDialog("1",map);
                break;
        }
    }

    /**
     * Fills the "title", "content" and "url" keys from string resources. These are the entries
     * handed to showShareDialog together with "1".
     */
    private Map<String, String> getShareMap() {
        String title = getResources().getString(R.string.share_inivite_friends);
        String content = getResources().getString(R.string.share_content);
        String targetUrl = getResources().getString(R.string.target_url);
        Map<String,String> map = new HashMap<String, String>();
        map.put("title",title);
        map.put("content",content);
        map.put("url",targetUrl);
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before init has created the dialog. Otherwise, a loading
        // dialog still showing from the share dialog is closed each time the screen comes back.
        if (shareDialog != null) {
            if (shareDialog.getLoadingDialog().isShowing()) {
                shareDialog.getLoadingDialog().dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, not only share-related ones, is handed to UMShareAPI with the same request
        // code, result code and intent after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
