package com.solvonex.novel.wx;

import java.util.Comparator;

/**
 * Orders recommended apps by weight, heaviest first.
 */
public final class ReAppWeightComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return Integer.compare(((WxReAppBean) o2).getWeight(), ((WxReAppBean) o1).getWeight());
    }
}
