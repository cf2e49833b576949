package loader;

import com.solvonex.novel.wuxia02.R;

/**
 * Page style: background and text colour resources. The ordinal is the position in the settings
 * dialog's background list; NIGHT is used only by night mode.
 */
public enum ReadMode {
    BG_0(R.color.read_bg_0, R.color.read_font_0),
    BG_1(R.color.read_bg_1, R.color.read_font_1),
    BG_2(R.color.read_bg_2, R.color.read_font_2),
    BG_3(R.color.read_bg_3, R.color.read_font_3),
    BG_4(R.color.read_bg_4, R.color.read_font_4),
    NIGHT(R.color.read_bg_night, R.color.read_font_night);

    public final int bgColor;
    public final int fontColor;

    ReadMode(int bgColor, int fontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }
}
