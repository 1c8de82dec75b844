package com.evdeto.social;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Marker;
import com.evdeto.R;
import com.evdeto.ui.module.social.NearByFriendsActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ScratchTest extends SocialTestBase {

    static String upload(String name) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/files/" + name).openConnection();
        c.setDoOutput(true); c.setRequestMethod("PUT");
        try (OutputStream o = c.getOutputStream()) { o.write(out.toByteArray()); }
        System.out.println("upload " + c.getResponseCode());
        return server.url() + "/files/" + name;
    }

    @Test
    public void map() throws Exception {
        String he = signUp("13800008311", "跑男", "M");
        String url = upload("he.png!60").replace("!60", "");
        System.out.println(personalAPI().modifyAvatar(url, "").toBlocking().first().response().body().getCode());
        sendPosition(LAT + 0.0045, LNG);
        signUp("13800008313", "我", "F");
        NearByFriendsActivity map = launch(NearByFriendsActivity.class);
        locate(LAT, LNG);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        try { await("markers", () -> baiduMap.getOverlays().size() >= 3); } catch (AssertionError e) { System.out.println(e); }
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> ds =
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(
                com.facebook.imagepipeline.request.ImageRequest.fromUri(url + "!60"), null);
        try { await("ds", () -> ds.isFinished()); } catch (AssertionError e) { System.out.println(e); }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String st = java.util.Arrays.toString(t.getValue());
            if (st.contains("facebook")) System.out.println("THREAD " + t.getKey().getName() + " " + st.replace(",", "\n"));
        }
        System.out.println("ds finished " + ds.isFinished() + " failed " + ds.hasFailed() + " result " + ds.getResult());
        if (ds.getFailureCause() != null) ds.getFailureCause().printStackTrace(System.out);
        for (Overlay o : baiduMap.getOverlays()) System.out.println("overlay " + (o instanceof Marker ? ((Marker) o).getExtraInfo() : o));
    }
}
