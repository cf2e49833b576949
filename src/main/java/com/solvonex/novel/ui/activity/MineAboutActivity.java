/*
 * Shows the installed version name of this package on the about screen and sets the toolbar title.
 */
package com.solvonex.novel.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solvonex.novel.wuxia02.R;

import app.ui.base.BaseToolbarActivity;

/**
 * 关于：应用名称与版本号
 */
public class MineAboutActivity extends BaseToolbarActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    public final void initViews() {
        TextView versionView = findViewById(R.id.about_tv_version);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The version name fills the format argument of the about_version string.
            versionView.setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the version line is left empty instead of
            // failing.
            versionView.setText(null);
        }
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        getSupportActionBar().setTitle(R.string.nb_fragment_mine_about);
    }
}
