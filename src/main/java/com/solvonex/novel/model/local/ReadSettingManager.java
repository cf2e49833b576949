/*
 * Reads and writes the reader's display settings in the private preferences file read_setting, one
 * key per setting, and returns a fixed default when a key was never written. The shared instance
 * is rebuilt when App.appContext changes. Setters use apply, which updates the in-memory values at
 * once, so a getter called right after a setter already sees the new value while the disk write
 * happens in the background.
 */
package com.solvonex.novel.model.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import com.solvonex.novel.App;
import com.solvonex.novel.widget.page.PageMode;

import loader.ReadMode;

/**
 * The reader's settings, kept in SharedPreferences.
 */
public final class ReadSettingManager {
    /**
     * These key strings are what is stored on disk; changing one leaves the saved value unread,
     * and the getter falls back to its default.
     */
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final String SHARED_READ_CONVERT_TYPE = "shared_read_convert_type";

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ReadSettingManager instance;

    public final App context;
    public final SharedPreferences prefs;

    private ReadSettingManager() {
        context = App.appContext;
        prefs = context.getSharedPreferences("read_setting", Context.MODE_PRIVATE);
    }

    /** One instance per App; a new App (a restart) gets a fresh one. */
    public static ReadSettingManager getInstance() {
        // Compares by identity, so a different App object replaces the instance. The second check
        // inside the lock stops two threads from both creating one.
        if (instance == null || instance.context != App.appContext) {
            synchronized (ReadSettingManager.class) {
                if (instance == null || instance.context != App.appContext) {
                    instance = new ReadSettingManager();
                }
            }
        }
        return instance;
    }

    public ReadMode getPageStyle() {
        // Stored as the enum ordinal, so reordering or inserting ReadMode constants changes which
        // style a saved value means; unset gives BG_0.
        int style = prefs.getInt(SHARED_READ_BG, ReadMode.BG_0.ordinal());
        return ReadMode.values()[style];
    }

    public void setPageStyle(ReadMode style) {
        prefs.edit().putInt(SHARED_READ_BG, style.ordinal()).apply();
    }

    public PageMode getPageMode() {
        // Same ordinal storage as the page style; unset gives COVER.
        int mode = prefs.getInt(SHARED_READ_PAGE_MODE, PageMode.COVER.ordinal());
        return PageMode.values()[mode];
    }

    public int getBrightness() {
        return prefs.getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int progress) {
        prefs.edit().putInt(SHARED_READ_BRIGHTNESS, progress).apply();
    }

    public boolean isBrightnessAuto() {
        return prefs.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setBrightnessAuto(boolean auto) {
        prefs.edit().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, auto).apply();
    }

    /** Body text size in pixels; 17sp by default. */
    public int getTextSize() {
        // Computed on every call from the current display metrics and truncated to int. At a scale
        // density of 2.0 it is 34 pixels; at 2.75 it is 46 (46.75 truncated).
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                App.appContext.getResources().getDisplayMetrics());
        return prefs.getInt(SHARED_READ_TEXT_SIZE, def);
    }

    public boolean isNightMode() {
        return prefs.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.edit().putBoolean(SHARED_READ_NIGHT_MODE, nightMode).apply();
    }

    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        prefs.edit().putBoolean(SHARED_READ_VOLUME_TURN_PAGE, volumeTurnPage).apply();
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean fullScreen) {
        prefs.edit().putBoolean(SHARED_READ_FULL_SCREEN, fullScreen).apply();
    }

    /** 3 = traditional, 7 = simplified (see StringUtils.convert). */
    public int getConvertType() {
        // Returns 0 when no conversion type was ever saved.
        return prefs.getInt(SHARED_READ_CONVERT_TYPE, 0);
    }

    public void setConvertType(int convertType) {
        prefs.edit().putInt(SHARED_READ_CONVERT_TYPE, convertType).apply();
    }
}
