/*
 * Client-side base for binder calls: newRequestParcel opens a request that carries the interface
 * token, a subclass writes its arguments, and then transact waits for a reply or transactOneway
 * sends without one. Both calls recycle the request parcel, so a request must not be reused after
 * it is sent.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int version;

    public AidlProxy(IBinder binder, String descriptor, int version) {
        this.version = version;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The call is synchronous (flags 0), and readException rethrows any exception the remote side
     * wrote into the reply. The caller owns the returned reply and must recycle it; on a
     * RuntimeException the reply is recycled here before the rethrow.
     */
    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel newRequestParcel() {
        switch (this.version) {
            case 1:  {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            }
            default:  {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            }
        }
    }

    // Flag 1 makes the call one-way, so no reply parcel is read.
    public final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
