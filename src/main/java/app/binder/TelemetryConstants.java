/*
 * Holds one client-telemetry Feature at version 1, and an array that lists it as its only entry.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public abstract class TelemetryConstants {

    public static final Feature clientTelemetry =
            new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] telemetryTypes =
            new Feature[]{
                    clientTelemetry
            };

}
