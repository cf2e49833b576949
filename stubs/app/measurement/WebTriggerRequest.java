// Stand-in for androidx.privacysandbox's WebTriggerRegistrationRequest (not served).
package app.measurement;

public final class WebTriggerRequest {
}
