/*
 * Keeps a most-recent-first list of at most ten fonts, both in memory and in private
 * SharedPreferences as one string of Font.toString() values joined by ";". initialize loads the
 * saved list, addFont updates the list and writes it back, and getRecentFonts returns only the
 * fonts that are fully downloaded. getRecentFonts reads mContext, which only initialize sets.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.my.bean.Font;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class RecentUseFontUtils {

    private static final int MAX_SIZE = 10;
    private static final String PREFS_NAME = "recent_fonts_prefs";
    private static final String KEY_RECENT_FONTS = "recent_fonts";
    private static SharedPreferences sharedPreferences;
    private static LinkedList<Font> recentFonts = new LinkedList<>();


    private static Context mContext;
    public static void initialize(Context context) {
        mContext = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        recentFonts = new LinkedList<>(loadRecentFonts());
    }

    /**
     * This works even before initialize, because it falls back to the application context for
     * preferences.
     */
    public static void addFont(Font font) {
        if(sharedPreferences == null){
            sharedPreferences = PrintApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(recentFonts == null){
            recentFonts = new LinkedList<>(loadRecentFonts());
        }
        // 检查是否已存在，如果存在则移动到首位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recentFonts.removeIf(f -> f.getName().equals(font.getName()));
        }else{
            Iterator<Font> iterator = recentFonts.iterator();
            while (iterator.hasNext()) {
                Font item = iterator.next();
                if (item.getName().equals(font.getName()) && item.getAfter_picture_url()!=null) {
                    iterator.remove();
                }
            }
        }
        recentFonts.addFirst(font);
        // 限制列表大小
        if (recentFonts.size() > MAX_SIZE) {
            recentFonts.removeLast();
        }

        saveRecentFonts();
    }

    public static List<Font> getRecentFonts() {
        // 过滤掉未下载的字体
        List<Font> fonts = FontUtil.loadAllFont(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A font is kept only if the full font list has the same name with savedLength equal
            // to contentLength. Below API 24 the method returns null, not an empty list.
            return recentFonts.stream()
                    .filter(font->{
                        return fonts.stream()
                                .anyMatch(f -> f.getName().equals(font.getName())
                                        && f.getSavedLength()==f.getContentLength()
                                );
                    }).collect(Collectors.toList());
        }
        return null;
    }

    private static void saveRecentFonts() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        StringBuilder sb = new StringBuilder();
        for (Font font : recentFonts) {
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(font.toString());
        }
        editor.putString(KEY_RECENT_FONTS, sb.toString());
        // apply() writes to disk asynchronously; the in-memory list is already up to date.
        editor.apply();
    }

    private static LinkedList<Font> loadRecentFonts() {
        String fontsString = sharedPreferences.getString(KEY_RECENT_FONTS, "");
        LinkedList<Font> loadedFonts = new LinkedList<>();
        if (!fontsString.isEmpty()) {
            // A ";" inside a font's toString() text would split that entry in two here; pieces for
            // which fromString returns null are dropped.
            for (String fontString : fontsString.split(";")) {
                Font font = Font.fromString(fontString);
                if (font != null) {
                    loadedFonts.add(font);
                }
            }
        }
        return loadedFonts;
    }
}
