/*
 * Reading settings screen for volume-key page turning, full-screen display and the text conversion
 * type. Stored values are read from the ReadSettingManager singleton in onInitArguments, applied
 * to the two switches in initViews, and used to pick the spinner position in onCreate. Clicks on
 * the two switch rows go to SettingToggleListener with codes 0 and 1, and spinner choices go to
 * ConvertTypeSelectedListener.
 */
package com.solvonex.novel.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui.base.BaseToolbarActivity;
import app.ui.listeners.SettingToggleListener;
import app.util.StringUtils;

import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.wuxia02.R;

import app.ui.listeners.ConvertTypeSelectedListener;

/**
 * 阅读设置
 */
public class MoreSettingActivity extends BaseToolbarActivity {

    /**
     * Singleton obtained in onInitArguments; it supplies the three values shown on this screen.
     */
    public ReadSettingManager settingManager;
    /**
     * 音量翻页开关
     */
    public RelativeLayout volumeLayout;
    public SwitchCompat volumeSwitch;
    /**
     * 音量翻页
     */
    public boolean volumeTurnPage;

    /**
     * 系统全屏显示开关
     */
    public RelativeLayout fullScreenLayout;
    public SwitchCompat fullScreenSwitch;
    /**
     * 全屏显示
     */
    public boolean fullScreen;

    /**
     * 转换方式切换
     */
    public Spinner convertTypeSpinner;
    /**
     * 转换方式
     */
    public int convertType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    public final void onSetupComplete() {
        // The whole row, not only the switch, takes the click, so volumeLayout and
        // fullScreenLayout must be bound by initViews before this runs.
        volumeLayout.setOnClickListener(new SettingToggleListener(this, 0));
        fullScreenLayout.setOnClickListener(new SettingToggleListener(this, 1));
    }

    @Override
    public final void onInitArguments(Bundle arguments) {
        // The values are copied into fields here, so initViews and onCreate show the settings as
        // they were when the screen opened.
        settingManager = ReadSettingManager.getInstance();
        volumeTurnPage = settingManager.isVolumeTurnPage();
        fullScreen = settingManager.isFullScreen();
        convertType = settingManager.getConvertType();
    }

    @Override
    public final void initViews() {
        volumeLayout = findViewById(R.id.more_setting_rl_volume);
        volumeSwitch = findViewById(R.id.more_setting_sc_volume);
        fullScreenLayout = findViewById(R.id.more_setting_rl_full_screen);
        fullScreenSwitch = findViewById(R.id.more_setting_sc_full_screen);
        RelativeLayout conversionType = findViewById(R.id.more_setting_rl_convert_type);
        convertTypeSpinner = findViewById(R.id.more_setting_sc_convert_type);
        // 根据设置显示对应的信息
        volumeSwitch.setChecked(volumeTurnPage);
        fullScreenSwitch.setChecked(fullScreen);
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        getSupportActionBar().setTitle(StringUtils.getString(R.string.setting_read_book));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // convertTypeSpinner and convertType are used right after super.onCreate, so both must be
        // set by the time it returns.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.conversion_type_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        convertTypeSpinner.setAdapter(adapter);
        // conversion_type_array lists simplified (type 7) then traditional (type 3).
        convertTypeSpinner.setSelection(convertType == StringUtils.CONVERT_TRADITIONAL ? 1 : 0);
        // The selection listener is attached only after the initial position has been set.
        convertTypeSpinner.setOnItemSelectedListener(new ConvertTypeSelectedListener(this));
    }
}
