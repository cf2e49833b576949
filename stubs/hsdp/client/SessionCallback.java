// Stand-in for Play Core's HSDP session callback binder.
package hsdp.client;

import android.os.Binder;

public class SessionCallback extends Binder {
}
