package com.evdeto.util.net;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Cookies is responsible of cookie synchronization between the WebView
 * and the App.
 */
public class Cookies {

  private static CookieManager cookieManager = null;
  private static String url = null;

  /**
   * Must be called before the other methods. Every cookie is set and read for this single url.
   */
  public static void init(Context context, String url) {
    CookieSyncManager.createInstance(context);
    cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    Cookies.url = url;
  }

  /**
   * 往Webview中存Cookies
   *
   * @param map 需要添加的Cookie
   */
  public static void syn(HashMap<String, String> map) {
    if (cookieManager == null) {
      throw new IllegalStateException("Cookies not initialized");
    }
    Iterator<?> iterator = map.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next().toString();
      // Sets one cookie per call, stored as "key=value;". sync() then pushes the changes to
      // storage.
      cookieManager.setCookie(url, key + "=" + map.get(key) + ";");
    }
    CookieSyncManager.getInstance().sync();
  }

  /**
   * 用String的方式取得所有Cookies
   *
   * @return cookies string
   */
  public static String getString() {
    if (cookieManager == null) {
      throw new IllegalStateException("Cookies not initialized");
    }
    return cookieManager.getCookie(url);
  }

  /**
   * 用HashMap的方式取得所有Cookies
   *
   * @return cookies hashMap
   */
  public static HashMap<String, String> getMap() {
    // Unlike the other methods, this one returns an empty map before initialization. "a=1; b=2" gives {a=1, b=2};
    // a part without '=' maps to "", and any text after a second '=' is dropped.
    String key;
    String value;
    HashMap<String, String> cookiesMap = new HashMap<String, String>();
    String cookiesStr = cookieManager == null ? null : cookieManager.getCookie(url);
    if (cookiesStr == null) {
      return cookiesMap;
    }
    String[] cookiesArray = cookiesStr.split(";");
    for (int i = 0; i < cookiesArray.length; i++) {
      String[] cookiesTemp = cookiesArray[i].split("=");
      key = cookiesTemp[0].trim();
      value = cookiesTemp.length > 1 ? cookiesTemp[1].trim() : "";
      cookiesMap.put(key, value);
    }
    return cookiesMap;
  }

  /**
   * 删除本地所有的Cookies
   */
  public static void removeAll() {
    if (cookieManager == null) {
      throw new IllegalStateException("Cookies not initialized");
    }
    cookieManager.removeAllCookie();
    cookieManager.removeSessionCookie();
    CookieSyncManager.getInstance().sync();
  }

  /**
   * 判断本地是否没有Cookies
   */
  public static boolean isEmpty() {
    // Also has no initialization check.
    return !cookieManager.hasCookies();
  }
}
