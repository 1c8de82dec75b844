/*
 * Shows the pack challenge rules screen. It inflates a layout, binds its views and sets the header
 * title, then reads an HTML file from the app's assets and shows it as styled text in a TextView.
 */
package com.evdeto.ui.module.challenge;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.util.ReadAssets;

public class AboutPackChallengeActivity extends BaseActivity {

    @Bind(R.id.webview)
    TextView webview;
    private ReadAssets readAssets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_html_show);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getContentTitle().setText("红包挑战规则");
        readAssets = new ReadAssets(this);
        String html = readAssets.getFromAssets("html/pack_challenge.html");
        // Html.fromHtml turns the markup into styled text, so the asset should use only the simple
        // tags that a TextView can render.
        webview.setText(Html.fromHtml(html));
    }
}
