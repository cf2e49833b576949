// Stand-in for androidx.privacysandbox's WebSourceRegistrationRequest (not served).
package app.measurement;

public final class WebSourceRequest {
}
