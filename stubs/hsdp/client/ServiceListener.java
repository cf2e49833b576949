// Stand-in for a Play Core HSDP client listening to its service connection.
package hsdp.client;

public class ServiceListener {
    public ServiceConnectionManager manager;
    public SessionCallback callback;

    // The service went away: the session callback is dropped.
    public void onServiceDisconnected() {
        this.callback = null;
    }
}
