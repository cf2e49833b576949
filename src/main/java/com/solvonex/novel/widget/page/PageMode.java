package com.solvonex.novel.widget.page;

/**
 * How PageView turns pages (ReadSettingManager.getPageMode()).
 */
public enum PageMode {
    NONE, COVER, SLIDE, SCROLL
}
