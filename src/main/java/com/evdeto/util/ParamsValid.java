/*
 * Validates an Activity's view fields by reflection, and also measures text width. notNull and
 * size scan the fields declared directly on the context's class and read each annotated field. For
 * TextView values they check the text. At the first failure they show the annotation's message in
 * a long toast and return false; if nothing fails they return true. getDeclaredFields has no fixed
 * order, so when several fields fail, which message appears is not fixed.
 */
package com.evdeto.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.evdeto.ui.annotation.NotNull;
import com.evdeto.ui.annotation.Size;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamsValid {
    public static boolean notNull(Context context) {

        // The unchecked cast is not enforced at runtime, so any Context passes and its own class
        // is scanned.
        Class<? extends Activity> aClass = (Class<? extends Activity>) context.getClass();

        // Only fields declared on this exact class are seen, not inherited ones.
        Field[] fields = aClass.getDeclaredFields();

        for (Field field : fields) {
            NotNull notNull = field.getAnnotation(NotNull.class);

            if (null != notNull) {
                Object obj = null;

                try {
                    // Access is opened so that private fields can be read, and it is reset in
                    // finally. If reading fails, obj stays null and the field is skipped.
                    field.setAccessible(true);

                    obj = field.get(context);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    field.setAccessible(false);
                }

                // Null fields and values that are not TextViews pass without a check. EditText, as
                // a TextView subclass, is checked.
                if (null != obj) {

                    if (obj instanceof TextView) {

                        TextView textView = (TextView) obj;


                        // Only zero-length text fails; whitespace-only text passes.
                        if (TextUtils.isEmpty(textView.getText().toString())) {
                            Toast.makeText(context, notNull.message(), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }


    public static boolean size(Context context) {

        Class<? extends Activity> aClass = (Class<? extends Activity>) context.getClass();

        Field[] fields = aClass.getDeclaredFields();

        for (Field field : fields) {
            Size size = field.getAnnotation(Size.class);

            if (null != size) {
                Object obj = null;

                try {
                    field.setAccessible(true);

                    obj = field.get(context);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    field.setAccessible(false);
                }

                if (null != obj) {

                    if (obj instanceof TextView) {

                        TextView textView = (TextView) obj;

                        String str = textView.getText().toString();

                        // Empty text fails even when min is 0.
                        if (TextUtils.isEmpty(str)){
                            Toast.makeText(context, size.message(), Toast.LENGTH_LONG).show();
                            return false;
                        }

                        int length = str.length();

                        // Both bounds are inclusive and count UTF-16 chars, not getStringLength
                        // width. With min 2 and max 4, "ab" passes and "abcde" fails.
                        if (size.min() > length || length > size.max()) {
                            Toast.makeText(context, size.message(), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Adds 2 for each char in U+4E00–U+9FA5 and 1 for any other char, so "a中b" gives 4. A null
     * argument throws NullPointerException.
     */
    public static final int getStringLength(String str) {
        int k = 0;
        int length = str.length();
        if (length == 0) {
            k = 0;
        } else {
            for (int j = 0; j < length; j++) {
                String singleStr = str.substring(j, j + 1);
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher m = p.matcher(singleStr);
                if (m.matches()) {
                    k += 2;
                } else {
                    k += 1;
                }
            }
        }
        return k;
    }

    /**
     * Prints 4, since each ASCII digit counts 1.
     */
    public static void main(String[] arg) {
        String str = "1234";
        int k = getStringLength(str);
        System.out.print(k);
    }
}
