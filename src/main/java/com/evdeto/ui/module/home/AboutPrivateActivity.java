/*
 * Shows the privacy terms screen. onCreate sets the shared HTML layout and binds the views, then
 * init sets the title and renders html/private.html from assets as styled text.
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

public class AboutPrivateActivity extends BaseActivity {

    private ReadAssets readAssets;

    @Bind(R.id.webview)TextView webview;
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.webview_html_show);
        // Binding must follow setContentView, or the webview field cannot be found.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        getContentTitle().setText("隐私条款");
        // ReadAssets reads from this activity's assets and returns the file as one string.
        readAssets = new ReadAssets(this);
        //加载html文件
        String html = readAssets.getFromAssets("html/private.html");
        // Html.fromHtml handles only simple markup, so the page shows as formatted text and not as
        // a full web page.
        webview.setText(Html.fromHtml(html));
    }


    private void readHtmlFormAssets(){
    }

}
