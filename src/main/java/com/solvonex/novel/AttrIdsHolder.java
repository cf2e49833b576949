/*
 * Holds two constant arrays of attribute resource ids, of three and two entries.
 */
package com.solvonex.novel;

public abstract class AttrIdsHolder {
    public static final int[] attrIdsPrimary = {2130969254, 2130969255, 2130969256};

    public static final int[] attrIdsSecondary = {2130969260, 2130969670};
}
