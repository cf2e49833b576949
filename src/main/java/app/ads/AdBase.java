package app.ads;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Declares no members of its own; all behaviour comes from AdLoadCallback.
 */
public abstract class AdBase extends AdLoadCallback {
}
