// Stand-in for androidx.privacysandbox's DeletionRequest (not served).
package app.measurement;

public final class d_2 {
}
