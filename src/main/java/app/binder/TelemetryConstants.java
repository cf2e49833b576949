package app.binder;

public abstract class TelemetryConstants {

    public static final o3.d_2 clientTelemetry =
            new o3.d_2("CLIENT_TELEMETRY");

    /**
     * Lists every telemetry type; here that is only clientTelemetry.
     */
    public static final o3.d_2[] telemetryTypes =
            new o3.d_2[]{
                    clientTelemetry
            };

}
