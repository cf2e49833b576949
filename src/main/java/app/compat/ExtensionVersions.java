package app.compat;

import android.os.ext.SdkExtensions;

// Reads the SDK extension versions (API 30+), as BuildCompat's extension helper does.
public final class ExtensionVersions {
    public static final ExtensionVersions INSTANCE = new ExtensionVersions();

    public final int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
