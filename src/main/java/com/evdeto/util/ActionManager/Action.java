/*
 * Parses a jump string into a scheme, a decoded target and decoded query parameters, or builds a
 * beile action from the app's package name plus a path, and turns either back into a Uri. Parsing
 * keeps fullString, the whole decoded input. pack rebuilds a beile Uri from actionString and
 * params, but reuses fullString for any other scheme.
 */
package com.evdeto.util.ActionManager;

import android.content.Context;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Action {

  public static final String FLAG_TYPE_BEILE = "beile";
  public static final String FLAG_TYPE_WEB = "http";
  public static final String FLAG_TYPE_UNKOWN = "unknown";

  /**
   * Stays unknown when the parsed string has no "://", for example "tel:123".
   */
  public String scheme = FLAG_TYPE_UNKOWN;
  public String actionString;
  public String fullString;
  public HashMap<String, String> params = new HashMap<String, String>();

  private Action(Context context, String jump_string) {
    scheme = FLAG_TYPE_BEILE;
    actionString = context.getApplicationInfo().packageName + jump_string;
  }

  public Action(String actionString) {
    try {
      this.fullString = URLDecoder.decode(actionString, "UTF-8");
      analyze(actionString);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }


  /**
   * Splits the jump string as given, then decodes each piece, so an encoded "?", "&" or "=" stays
   * inside its value.
   */
  private void analyze(String actionString) throws UnsupportedEncodingException {

    String[] part = actionString.split("&|[?]");
    if (part[0].contains("://")) {
      String[] tempPart = part[0].split("://");
      scheme = tempPart[0];
      this.actionString = URLDecoder.decode(tempPart[1], "UTF-8");
    } else {
      this.actionString = URLDecoder.decode(part[0], "UTF-8");
    }

    if (part.length > 1) {
      for (int i = 1; i < part.length; i++) {
        // A limit of 2 keeps any later '=' in the value, so "q=a=b" maps q to "a=b"; a part with
        // no '=' maps to an empty value.
        String[] subPart = part[i].split("=", 2);
        params.put(URLDecoder.decode(subPart[0], "UTF-8"), subPart.length > 1 ? URLDecoder.decode(subPart[1], "UTF-8") : "");
      }
    }
  }


  // 设置Type
  public static Action from(Context context, String jump_string) {
    return new Action(context, jump_string);
  }

  public Action addParam(String k, String v) {
    params.put(k, v);
    return this;
  }

  private Uri pack() {
    Uri.Builder builder;
    // Only beile actions put params into the Uri, so addParam changes the result only for them;
    // HashMap order means the query parameters come out in no fixed order.
    if (scheme.equals(FLAG_TYPE_BEILE)) {
      builder = Uri.parse(FLAG_TYPE_BEILE + "://" + this.actionString).buildUpon();
      Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
      }
    } else {
      builder = Uri.parse(this.fullString).buildUpon();
    }
    return builder.build();
  }

  public Uri build() {
    return pack();
  }

  public boolean isUnknownType() {
    return scheme.equals(FLAG_TYPE_UNKOWN);
  }


}
