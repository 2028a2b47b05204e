/*
 * Reads douyin.ini from the app assets into static fields that the DouYin ad code reads after
 * initData returns. Blank lines and lines starting with ";" are skipped; on any other line, the
 * text after the first "=" becomes the value of the first key the line contains.
 */
package com.daldara.game.sdk.platform.douyin;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DouYinData {

    /**
     * Stays null until initData finds a line containing appId.
     */
    public static String appId;
    public static String appChannel;
    public static boolean debug = false;

    /**
     * 抖音相关的配置读取
     */
    public static void initData(Context context) throws IOException {

        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = context.getAssets().open("douyin.ini");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line) || line.startsWith(";")) {
                    continue;
                }
                // Keys are matched with contains and tested in the order appId, appChannel, debug,
                // and a later matching line overwrites an earlier value; values are not trimmed,
                // so "appId = 42" yields " 42", and a line without "=" gives indexOf -1, so
                // substring(0) keeps the whole line.
                if (line.contains("appId")) {
                    appId = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("appChannel")) {
                    appChannel = line.substring(line.indexOf("=") + 1);
                } else if (line.contains("debug")) {
                    // parseBoolean is true only for "true" in any letter case, so " true" with a
                    // leading space gives false.
                    debug = Boolean.parseBoolean(line.substring(line.indexOf("=") + 1));
                }
            }
        } catch (IOException e) {
            // A missing asset or a read error is printed and not rethrown, so only failures from
            // close reach the caller.
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the InputStream it wraps.
            if (reader != null) {
                reader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
