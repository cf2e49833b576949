/*
 * Answers whether the device runs at least Android S or UpsideDownCake. It also accepts a preview
 * build one SDK level lower whose codename sorts at or after the target name. The static block
 * asks ExtensionVersions for several extension levels as soon as the class loads and keeps none of
 * the answers.
 */
package app.compat;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class BuildCompat {
    // Queries the SDK extension versions once when the class is loaded
    static {
        int version = Build.VERSION.SDK_INT;
        ExtensionVersions extensions = ExtensionVersions.INSTANCE;
        // Each lookup, whatever extension it names, is made only on API 30 or later.
        if (version >= 30) {
            extensions.getExtensionVersion(30);
        }
        if (version >= 30) {
            extensions.getExtensionVersion(31);
        }
        if (version >= 30) {
            extensions.getExtensionVersion(33);
        }
        if (version >= 30) {
            extensions.getExtensionVersion(1000000);
        }
    }

    // A release build never counts as a pre-release codename
    public static final boolean isCodenameAtLeast(String target, String current) {
        boolean isRelease = Intrinsics.areEqual("REL", current);
        boolean result = false;
        if (isRelease) {
            return false;
        }
        // Both names are upper-cased with Locale.ROOT so the comparison ignores case and the
        // device locale.
        String upperCase = current.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperCase2 = target.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // This is plain string ordering: a current UPSIDEDOWNCAKE against S gives true because U
        // follows S, while R against S gives false.
        if (upperCase.compareTo(upperCase2) >= 0) {
            result = true;
        }
        return result;
    }

    public static final boolean isAtLeastS() {
        // On API 30 with codename S this returns true; on API 30 with codename REL it returns
        // false.
        return Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME));
    }

    public static final boolean isAtLeastUpsideDownCake() {
        return Build.VERSION.SDK_INT >= 34 || (Build.VERSION.SDK_INT >= 33 && isCodenameAtLeast("UpsideDownCake", Build.VERSION.CODENAME));
    }
}
