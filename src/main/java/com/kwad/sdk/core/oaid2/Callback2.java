/*
 * Receives Binder callbacks from another process. CallbackStub registers itself under a descriptor
 * from StringDecoder, then onTransact dispatches by transaction code and hands the code-2 payload,
 * an int and an optional Bundle, to the subclass's onResult. CallbackRegistryProxy.register writes
 * an instance as a strong binder so that the other side can call it back.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.strings.text.decode.StringDecoder;

public interface Callback2 extends IInterface {
	
	public static abstract class CallbackStub extends Binder implements Callback2 {
		public CallbackStub() {
			// attachInterface binds this object to the descriptor, so local interface lookups and
			// the descriptor checks in onTransact match it.
			attachInterface(this, StringDecoder.decodeString(new byte[]{},201));
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		public abstract void onResult(int code, Bundle bundle);
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == 1) {
				// Payload is read and discarded
				data.enforceInterface(StringDecoder.decodeString(new byte[]{},49));
				data.readInt();
				data.readLong();
				data.readInt();
				data.readFloat();
				data.readDouble();
				data.readString();
				reply.writeNoException();
				return true;
			} else if (code == 2) {
				data.enforceInterface(com.mv.bl.StringDecoder.decodeString(new byte[]{},120));
				// The first int is the result code. The next int works as a presence flag: if it
				// is nonzero a Bundle follows in the parcel, and if it is 0 onResult receives
				// null.
				onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
				reply.writeNoException();
				return true;
			} else if (code != IBinder.INTERFACE_TRANSACTION) {
				return super.onTransact(code, data, reply, flags);
			} else {
				reply.writeString(com.mv.bl.StringDecoder.decodeString(new byte[]{},117));
				return true;
			}
		}
	}
}
