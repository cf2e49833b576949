// Stand-in for the consent SDK's runnable that reports a FormError to a dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import views.ViewOwner;

public final class n_2 implements Runnable {
    public final m5.a_2 listener;
    public final int code;

    public n_2(m5.a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "Privacy options form is not available yet.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            default:
                message = "No privacy options form is loaded.";
        }
        listener.a(new ViewOwner(message));
    }
}
