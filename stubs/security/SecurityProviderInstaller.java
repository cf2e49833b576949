// Stand-in for Play services' ProviderInstaller.installIfNeeded: without Play services the platform's security provider stays as it is.
package security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class SecurityProviderInstaller {
    public static void install(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
    }
}
