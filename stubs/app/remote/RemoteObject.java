// Stand-in for the Play services remote type that AppUtils.assertNull checks (identity unknown).
package app.remote;

public interface RemoteObject {
}
