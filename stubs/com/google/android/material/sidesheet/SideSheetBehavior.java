// Stand-in for Material's SideSheetBehavior (Material 1.8+, not in the served 1.2.1); obfuscated member names as the code writes them.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class SideSheetBehavior {
    // sheetDelegate
    public d5.a_2 a = new d5.a_2(1, this);
    // draggable
    public boolean g = true;
    // state (3 expanded, 5 hidden)
    public int h = 5;
    // childWidth, parentWidth, innerMargin
    public int l;
    public int m;
    public int o;
    // viewRef, coplanarSiblingViewRef
    public WeakReference p;
    public WeakReference q;
    // callbacks
    public final Set u = new LinkedHashSet();

    // setStateInternal
    public void s(int state) {
        this.h = state;
    }

    // startSettling: moves the sheet to the state's offset and records the state
    public void u(View child, boolean animate, int state) {
        int left = state == 3 ? a.v() : a.w();
        child.offsetLeftAndRight(left - child.getLeft());
        s(state);
    }
}
