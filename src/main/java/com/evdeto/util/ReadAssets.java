/*
 * Reads a whole asset file into one string through the context given at construction.
 */
package com.evdeto.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ReadAssets {
    private Context mContext;

    public ReadAssets(Context context) {
        mContext = context;
    }

    public String getFromAssets(String fileName) {

        // Both readers are closed automatically. Any exception, such as a missing asset, is
        // printed and returns "", which cannot be told apart from an empty file.
        try (InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {

            String line = "";

            String Result = "";

            // Line breaks are dropped, so lines "a" and "b" become "ab".
            while ((line = bufReader.readLine()) != null)

                Result += line;

            return Result;

        } catch (Exception e) { e.printStackTrace(); return ""; }

    }

}
