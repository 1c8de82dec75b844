/*
 * Submits feedback with some problem boxes ticked and free text, then checks the content the
 * server stored. To read it back, myAdvice posts to the test server's advice/GetAllAdvice endpoint
 * with a raw HTTP call. It signs the request as the app does and sends the current session id as a
 * cookie. It must therefore run while the account from openSettings is still logged in.
 */
package com.evdeto.configuration;

import android.widget.CheckBox;
import android.widget.EditText;

import com.evdeto.R;
import com.evdeto.ui.module.mycenter.FeedBackActivity;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedbackTest extends SettingsTestBase {

    @Test
    public void feedbackWithTickedProblemsAndTextReachesTheServer() throws IOException {
        FeedBackActivity feedback = open(openSettings("13800001003"), R.id.feedBackL, FeedBackActivity.class);
        ((CheckBox) feedback.findViewById(R.id.radio1)).setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.radio2)).setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.radio3)).setChecked(true);
        ((CheckBox) feedback.findViewById(R.id.radio2)).setChecked(false);
        ((EditText) feedback.findViewById(R.id.questionEdit)).setText("跑步时闪退");
        feedback.findViewById(R.id.submit).performClick();

        await("the page to close", feedback::isFinishing);
        assertEquals("内容反馈成功", ShadowToast.getTextOfLatestToast());
        // The expected content is the labels of the two ticked questions, as the page shows them,
        // followed by the typed text, with no separators.
        String expected = text(feedback, R.id.question1) + text(feedback, R.id.question3) + "跑步时闪退";
        assertEquals(expected, myAdvice().get(0).get("content"));
    }

    /** The logged-in account's feedback as advice/GetAllAdvice answers it. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> myAdvice() throws IOException {
        String sid = component().provideSid().get();
        Map<String, String> params = Collections.emptyMap();
        // setDoOutput turns the request into a POST carrying the form body.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl() + "advice/GetAllAdvice.html").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Cookie", AppServer.SID_COOKIE + "=" + sid);
        try (OutputStream out = connection.getOutputStream()) {
            // The only field sent is clientSign, built by AppServer.sign over an empty parameter
            // map.
            out.write(("clientSign=" + AppServer.sign(params)).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            Map<String, Object> body = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                    .fromJson(scanner.useDelimiter("\\A").next());
            return (List<Map<String, Object>>) body.get("adviceList");
        }
    }
}
