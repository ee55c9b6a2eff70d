/*
 * Client-side proxy for a remote callback registry that wraps an IBinder. It sends a callback
 * Binder with transaction code 2 to register and code 3 to unregister. Each call writes the
 * interface token and then the callback as a strong binder, waits for the reply and checks it for
 * a remote exception. Every Throwable is swallowed, so callers get no sign that a call failed.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.text.decode.StringDecoder;

public interface CallbackRegistry extends IInterface {
	
	public static final class CallbackRegistryProxy extends Binder implements CallbackRegistry {
		
		private IBinder remote;
		
		public CallbackRegistryProxy(IBinder iBinder) {
			remote = iBinder;
		}				
		
		public final void register(Callback2 callback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(com.mv.bl.StringDecoder.decodeString(new byte[]{},29));
				data.writeStrongBinder(callback != null ? (Callback2.CallbackStub) callback : null);
				remote.transact(2, data, reply, 0);
				new StringBuilder(com.mv.bl.StringDecoder.decodeString(new byte[]{},186)).append(remote);
				reply.readException();
			} catch (Throwable ignored) {
			}
			// Recycling sits after the try rather than in a finally; it still always runs because
			// the catch absorbs everything.
			data.recycle();
			reply.recycle();
		}				
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}				
		
		public final void unregister(Callback2 callback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},144));
				data.writeStrongBinder(callback != null ? (Callback2.CallbackStub) callback : null);
				remote.transact(3, data, reply, 0);
				reply.readException();
			} catch (Throwable ignored) {
			}
			reply.recycle();
			data.recycle();
		}
	}
		
	
}
