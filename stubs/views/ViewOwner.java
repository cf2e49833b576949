// Stand-in for the consent SDK's FormError.
package views;

public final class ViewOwner {
    // the message
    public final String e_3;

    public ViewOwner(String message) {
        this.e_3 = message;
    }
}
