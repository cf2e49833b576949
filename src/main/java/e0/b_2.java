package e0;

import com.solvonex.novel.wx.WxReAppBean;

import java.util.Comparator;

/**
 * Comparator group. Code 1 orders recommended apps by weight, heaviest first.
 */
public final class b_2 implements Comparator {

    public b_2(int code) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return Integer.compare(((WxReAppBean) o2).getWeight(), ((WxReAppBean) o1).getWeight());
    }
}
