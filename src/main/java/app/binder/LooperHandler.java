/*
 * Handler subclass whose three constructors each bind it to the looper they are given; only the
 * second also takes a Callback.
 */
package app.binder;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler
{
	public LooperHandler(Looper looper) {
		super(looper);
	}

	public LooperHandler(Looper looper, Callback callback) {
		super(looper, callback);
	}

	public LooperHandler(Looper looper, int i) {
		super(looper);
		Looper.getMainLooper();
	}
}
