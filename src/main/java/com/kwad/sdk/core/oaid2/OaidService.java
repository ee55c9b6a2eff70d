/*
 * Client proxy implementing getOaid over a wrapped IBinder. It makes one transaction with code 1
 * and no arguments, then returns the reply string. Exceptions from the call or from reading the
 * reply are caught and reported as null.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.text.decode.StringDecoder;

public interface OaidService extends IInterface {
	String getOaid();
	
	public static final class OaidServiceProxy implements OaidService {
		
		private IBinder remote;
		
		
		public OaidServiceProxy(IBinder iBinder) {
			remote = iBinder;
		}						
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}				
		
		@Override
		public final String getOaid() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},195));
				remote.transact(1, data, reply, 0);
				reply.readException();
				return reply.readString();
			} catch (Exception e) {
				return null;
			} finally {
				// The parcels are recycled in finally, which runs after the reply string has
				// already been read for return.
				reply.recycle();
				data.recycle();
			}
		}
	}
	
}
