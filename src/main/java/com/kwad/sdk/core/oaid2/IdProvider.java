/*
 * Client proxy that asks a remote Binder for an identifier string with transaction code 1. It
 * returns that string, or null if the transaction, the remote exception check or the read throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.mv.bl.StringDecoder;

public interface IdProvider extends IInterface {		

	
	public static final class IdProviderProxy implements IdProvider {
		
		private IBinder remote;
		
		public IdProviderProxy(IBinder iBinder) {
			remote = iBinder;
		}			
		
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}			
		
		public final String getID() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},183));
				remote.transact(1, data, reply, 0);
				reply.readException();
				return reply.readString();
			} catch (Exception e) {
				return null;
			} finally {
				// The finally returns both parcels to the pool, even after the early return in the
				// try or catch.
				reply.recycle();
				data.recycle();
			}
		}
	}
		
			
}
