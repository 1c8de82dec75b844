/*
 * Shows the user agreement screen. It follows the same path as the privacy screen: set the layout,
 * bind the views, set the title, then render html/user_protocol.html from assets through
 * Html.fromHtml.
 */
package com.evdeto.ui.module.home;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.util.ReadAssets;

public class AboutUserProtocolActivity extends BaseActivity {

    private ReadAssets readAssets;

    @Bind(R.id.webview)TextView webview;
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.webview_html_show);
        // This must come after setContentView, because the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        getContentTitle().setText("用户使用协议");
        readAssets = new ReadAssets(this);
        //加载html文件
        String html = readAssets.getFromAssets("html/user_protocol.html");
        // The asset's markup is turned into styled text, so only the tags that Html.fromHtml
        // supports keep their formatting.
        webview.setText(Html.fromHtml(html));
    }

}
