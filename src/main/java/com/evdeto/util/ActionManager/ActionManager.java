/*
 * Opens the target of a parsed Action with an ACTION_VIEW intent chosen by its scheme, then
 * finishes the calling activity when the action carries finish=1. Beile actions also copy their
 * params into intent extras, http actions use the rebuilt Uri, and unknown ones view the bare
 * actionString. Any exception, including a missing handler, is logged and shown as a not-found
 * toast instead of being thrown.
 */
package com.evdeto.util.ActionManager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.evdeto.R;

import java.util.Map;

import timber.log.Timber;

public class ActionManager {

  /**
   * 启动调转动作
   *
   * @param context 上下文
   * @param action 动作
   */
  public static void start(final Activity context, final Action action) {
    Timber.e("ActionManager action: %s", action.fullString);
    try {
      if (checkLogin(context, action)) {
        switch (action.scheme) {
          case Action.FLAG_TYPE_BEILE:
            Timber.e("ActionManager type: beile");
            startNative(context, action);
            break;
          case Action.FLAG_TYPE_WEB:
            Timber.e("ActionManager type: web");
            startWeb(context, action);
            break;
          // Here actionString is the whole decoded input before the first '?' or '&', so
          // "tel:123?x=1" views "tel:123".
          case Action.FLAG_TYPE_UNKOWN:
            Uri uri = Uri.parse(action.actionString);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            try {
              context.startActivity(i);
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
              Toast.makeText(context, context.getString(R.string.tip_action_not_found), Toast.LENGTH_SHORT).show();
            }
            break;
          // Any other scheme, such as https, starts nothing, though checkFinish below still runs.
          default:
        }
        // Runs only after the intent has started, so for beile and http actions a finish param was
        // already passed along as an extra or query parameter.
        checkFinish(context, action);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(context, context.getString(R.string.tip_action_not_found), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 处理网页调转
   *
   * @param activity 上下文
   * @param action 动作
   */
  private static void startWeb(Activity activity, Action action) {
    Intent intent = new Intent(Intent.ACTION_VIEW, action.build());
    activity.startActivity(intent);
  }

  /**
   * 处理本地调转
   *
   * @param activity 上下文
   * @param action 动作
   */
  private static void startNative(Activity activity, Action action) {
    Intent intent = new Intent(Intent.ACTION_VIEW, action.build());

    for (Map.Entry<String, String> entry : action.params.entrySet()) {
      intent.putExtra(entry.getKey(), entry.getValue());
    }
    activity.startActivity(intent);
  }

  /**
   * 检查登录态
   *
   * @param activity 上下文
   * @param action 动作
   */
  private static boolean checkLogin(Activity activity, Action action) {
    return true;
  }

  /**
   * 检查终止自己
   *
   * @param activity 上下文
   * @param action 动作
   */
  private static boolean checkFinish(Activity activity, Action action) {
    // Removes the key whether or not its value is "1", so a second start with the same Action
    // never finishes again.
    if (action.params.containsKey("finish")) {
      String finish = action.params.get("finish");
      action.params.remove("finish");
      if (finish.equals("1")) {
        activity.finish();
        return true;
      }
    }
    return false;
  }
}
