/*
 * Enumerates the entries of a mine section, each holding a localized label, a lowercase key and a
 * drawable resource id, all read through three getters.
 */
package com.solvonex.novel.model.flag;

import com.solvonex.novel.App;
import com.solvonex.novel.R$drawable;
import com.solvonex.novel.wuxia02.R;

import app.util.StringUtils;

public enum MineType {

    /**
     * Labels are resolved once, when the enum class initialises, so App.instance must be set first
     * and later language changes are not reflected.
     */
    LANGUAGE(StringUtils.getString(R.string.nb_fragment_mine_lang, App.instance), "language", R$drawable.ic_section_language),
    EVALUATION(StringUtils.getString(R.string.nb_fragment_mine_evaluation, App.instance), "evaluation", R$drawable.ic_section_comment),
    SHARE(StringUtils.getString(R.string.nb_fragment_mine_share, App.instance), "share", R$drawable.ic_section_share),
    ABOUT(StringUtils.getString(R.string.nb_fragment_mine_about, App.instance), "about", R$drawable.ic_section_about),
    GUESS(StringUtils.getString(R.string.nb_fragment_mine_guesslike, App.instance), "guess", R$drawable.ic_guess_like),
    /**
     * PRIVACY reuses the same icon as ABOUT.
     */
    PRIVACY(StringUtils.getString(R.string.nb_fragment_mine_privacy, App.instance), "privacy", R$drawable.ic_section_about);


    private String typeName;
    private String netName;
    private int iconId;

    MineType(String typeName, String netName, int iconId) {
        this.typeName = typeName;
        this.netName = netName;
        this.iconId = iconId;
    }

    /**
     * Returns a drawable resource id, not a bitmap.
     */
    public int getIconId() {
        return iconId;
    }

    public String getNetName() {
        return netName;
    }

    public String getTypeName() {
        return typeName;
    }
}
