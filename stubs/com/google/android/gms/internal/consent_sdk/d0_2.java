// Stand-in for statics relocated into the consent SDK: TypefaceCompatUtil's file helpers and a memoizing supplier.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

import util.LazyValue;

public final class d0_2 {
    // closeQuietly
    public static void e(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // getTempFile: a new file in the cache dir, or null
    public static File i(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    // copyToFile from a stream
    public static boolean g(File file, InputStream is) {
        try (FileOutputStream os = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // copyToFile from a raw resource
    public static boolean f(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return g(file, is);
        } finally {
            e(is);
        }
    }

    // memoize: the supplier runs once, on the first get
    public static LazyValue q(Object supplier) {
        return new LazyValue((Supplier) supplier);
    }
}
