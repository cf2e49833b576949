/*
 * Holds constant int arrays of attribute ids grouped for reading styled attributes;
 * LineHeightTextView passes labelAttrs to obtainStyledAttributes and reads entries by their
 * position in the array. Because callers use positions, inserting, removing or reordering an entry
 * shifts every later index those callers read. Within each array the ids are listed in ascending
 * order. Several ids occur in more than one array, often at different positions, so an index is
 * only meaningful together with the array it belongs to.
 */
package app.res.attrs;

/**
 * 样式属性索引数组
 */

public abstract class StyleableAttrs {
    /**
     * Its first id is also the first entry of cardAttrs.
     */
    public static final int[] viewAttrs = new int[]{
            16842964, 16843919, 16844096, 2130968988, 2130969016, 2130969261, 2130969262,
            2130969263, 2130969561
    };
    public static final int[] dividerAttrs = new int[]{
            2130969257, 2130969258, 2130969259
    };
    public static final int[] colorAttrs = new int[]{
            2130968655, 2130968666, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130969121, 2130969122, 2130969188, 2130969341, 2130969345, 2130969411, 2130969413,
            2130969755, 2130969756
    };
    public static final int[] dimensionAttrs = new int[]{
            16843039, 16843040, 16843840, 2130968674, 2130968699, 2130968700, 2130968701,
            2130968702, 2130968703, 2130968705, 2130968706, 2130968707, 2130968708, 2130969100, 2130969288, 2130969289,
            2130969290, 2130969423, 2130969425, 2130969426, 2130969430, 2130969499, 2130969507, 2130969511
    };
    /**
     * A single id, so index 0 is the only valid position.
     */
    public static final int[] paddingAttrs = new int[]{2130968755};
    public static final int[] textFieldAttrs = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968764,
            2130968765, 2130968769, 2130968770, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779,
            2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790, 2130968792, 2130968801,
            2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969004, 2130969111, 2130969125,
            2130969129, 2130969482, 2130969499, 2130969507, 2130969517, 2130969659, 2130969669
    };
    public static final int[] switchAttrs = new int[]{
            2130968797, 2130968800
    };
    public static final int[] seekBarAttrs = new int[]{
            2130968798, 2130969319, 2130969498
    };
    public static final int[] shapeAttrs = new int[]{
            2130968697, 2130968698
    };
    /**
     * Its only id is also the first entry of shapeAttrs.
     */
    public static final int[] roundAttrs = new int[]{
            2130968697
    };
    public static final int[] progressAttrs = new int[]{
            16843017, 16843264, 2130969097
    };
    public static final int[] tabAttrs = new int[]{
            16843296, 16843916, 2130968980, 2130969524, 2130969525, 2130969526, 2130969527
    };
    public static final int[] cardAttrs = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675,
            2130968914, 2130968988, 2130969124, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969482,
            2130969499, 2130969507, 2130969563, 2130969564, 2130969715
    };
    public static final int[] iconAttrs = new int[]{
            16842766, 2130968762, 2130969497, 2130969530
    };
    public static final int[] ratingAttrs = new int[]{
            16843277, 2130968674, 2130968940, 2130968941, 2130968942, 2130968943, 2130969410,
            2130969466, 2130969776, 2130969777, 2130969778
    };
    public static final int[] sliderAttrs = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969153, 2130969165, 2130969166,
            2130969173, 2130969174, 2130969179
    };
    public static final int[] chipAttrs = new int[]{
            16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968756,
            2130968771, 2130969005, 2130969012, 2130969753
    };
    /**
     * Both ids also occur in chipAttrs, at indices 5 and 10 there.
     */
    public static final int[] badgeAttrs = new int[]{
            2130968745, 2130969753
    };
    /**
     * This pair also closes gridAttrs and listAttrs, where it sits at the last two positions.
     */
    public static final int[] fabAttrs = new int[]{
            2130969499, 2130969507
    };
    /**
     * LineHeightTextView reads indices 1 and 2 of this three-entry array, trying index 1 first.
     * Its last two ids match those of headerAttrs, which differs only in its first id.
     */
    public static final int[] labelAttrs = new int[]{
            16843958, 16844159, 2130969265
    };
    public static final int[] headerAttrs = new int[]{
            16842804, 16844159, 2130969265
    };
    public static final int[] toolbarAttrs = new int[]{
            2130969284, 2130969286, 2130969404, 2130969572, 2130969701
    };
    /**
     * Its one id is also index 1 of seekBarAttrs.
     */
    public static final int[] drawerAttrs = new int[]{
            2130969319
    };
    public static final int[] menuAttrs = new int[]{
            2130968704
    };
    public static final int[] scrollAttrs = new int[]{
            2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916,
            2130968917, 2130968918, 2130968919
    };
    /**
     * Starts with the same five ids as dimensionAttrs, so indices 0 to 4 name the same attribute
     * in both arrays.
     */
    public static final int[] gridAttrs = new int[]{
            16843039, 16843040, 16843840, 2130968674, 2130968699, 2130968908, 2130969499,
            2130969507
    };
    public static final int[] listAttrs = new int[]{
            16843039, 2130968610, 2130968629, 2130968671, 2130968674, 2130968675, 2130968988,
            2130969339, 2130969499, 2130969507
    };
    public static final int[] sheetAttrs = new int[]{
            2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
            2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
            2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969608, 2130969609, 2130969611,
            2130969612, 2130969613
    };
    public static final int[] searchAttrs = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969084, 2130969093, 2130969619, 2130969668
    };
    public static final int[] rippleAttrs = new int[]{
            2130969663
    };
    public static final int[] navAttrs = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968718,
            2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
            2130968728, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968928, 2130968929,
            2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969006,
            2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969013, 2130969014, 2130969017, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969115, 2130969116, 2130969117, 2130969118, 2130969434, 2130969435,
            2130969436, 2130969437, 2130969438, 2130969447, 2130969448, 2130969449, 2130969455, 2130969456, 2130969457,
            2130969499, 2130969507, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
            2130969576, 2130969577, 2130969578
    };
    public static final int[] tooltipAttrs = new int[]{
            16842804, 2130969002, 2130969003
    };
}
