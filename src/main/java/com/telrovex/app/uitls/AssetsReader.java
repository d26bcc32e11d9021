/*
 * Reads text from files bundled in the app's assets, either one key from a properties file or a
 * whole file's content. Every method catches failures and falls back to a value given by the
 * caller or to an empty string, so callers cannot tell a missing file from a missing key.
 */
package com.telrovex.app.uitls;

import android.content.Context;

import com.telrovex.sdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AssetsReader {

    /**
     * 读取配置文件
     *
     * @param def     默认值
     */
    public static String getConfig(Context context, String file, String key, String def) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(file);
            Properties properties = new Properties();
            properties.load(inputStream);
            // A key that is absent from the file also yields def.
            return properties.getProperty(key, def);
        } catch (Exception e) {
            // A missing or unreadable file is ignored, and the finally block still closes the
            // stream before def is returned.
            ;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e2) {
                ;
            }
        }
        return def;
    }

    public static String getFromAssets(Context context, String filename) {
        try {
            InputStreamReader inputReader = new InputStreamReader(

                    context.getResources().getAssets().open(filename));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return "";
    }

    public static String getTextFromFile(Context context, String fileName, String charset, String defString) {
        String returnString = "";
        InputStream in = null;
        try {
            //取得资源对象
            in = context.getAssets().open(fileName);
            // The charset is chosen by the caller, and an unknown charset name throws, which leads
            // to defString.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, charset));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            returnString = sb.toString();
        } catch (Exception e) {
            // On any failure the whole result is defString, never partial text.
            returnString = defString;
        } finally {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (Exception e) {
                    ;
                }
            }
        }
        return returnString;
    }
}
