package app.compat;

// What PendingDispatcher calls once it is ready.
public interface PendingCallback {
    void dispatch();
}
