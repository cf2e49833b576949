package app.ads;

import o2.d_2;

/**
 * Declares no members of its own; all behaviour comes from d_2.
 */
public abstract class AdBase extends d_2 {
}
