/*
 * Shows a common-questions screen. It reads html/usual_problem.html from the app assets through
 * ReadAssets and renders it with Html.fromHtml into a TextView, so only markup that Html
 * understands is styled.
 */
package com.evdeto.ui.module.configuration;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.util.ReadAssets;

public class AboutUsualProblemActivity extends BaseActivity {

    @Bind(R.id.webview)
    TextView webview;

    private ReadAssets readAssets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_html_show);
        // Binding must follow setContentView, because the webview field is looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        getContentTitle().setText("常见问题");
        readAssets = new ReadAssets(this);
        String html = readAssets.getFromAssets("html/usual_problem.html");
        webview.setText(Html.fromHtml(html));
    }
}
