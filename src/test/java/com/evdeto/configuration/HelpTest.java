/*
 * Walks from the settings screen to help, and from help to its function-introduction and FAQ
 * pages, opening each through SettingsTestBase.open, which also asserts the class of each screen
 * it starts. Both pages are then checked by how the text of their webview view, read as a
 * TextView, begins.
 */
package com.evdeto.configuration;

import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.ui.module.configuration.AboutFunctionActivity;
import com.evdeto.ui.module.configuration.AboutUsualProblemActivity;
import com.evdeto.ui.module.configuration.HelpActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class HelpTest extends SettingsTestBase {

    @Test
    public void helpOpensTheFunctionIntroAndTheFaqPages() {
        HelpActivity help = open(openSettings("13800001004"), R.id.helpL, HelpActivity.class);
        AboutFunctionActivity function = open(help, R.id.functionL, AboutFunctionActivity.class);
        AboutUsualProblemActivity faq = open(help, R.id.usualQuestion, AboutUsualProblemActivity.class);

        String functionText = ((TextView) function.findViewById(R.id.webview)).getText().toString();
        String faqText = ((TextView) faq.findViewById(R.id.webview)).getText().toString();
        assertTrue(functionText, functionText.startsWith("功能介绍"));
        assertTrue(faqText, faqText.startsWith("常见问题"));
    }
}
