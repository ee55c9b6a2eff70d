/*
 * Client proxy whose getID sends only the interface token under transaction code 3 and reads back
 * a string. Any exception during the call or the read yields null instead.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.text.decode.StringDecoder;

public interface IdService extends IInterface {
	
	public static final class IdServiceProxy implements IdService {
		
		private final IBinder remote;
		
		public IdServiceProxy(IBinder iBinder) {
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
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},255));
				// Code 3, not 1, selects this method on the remote side; the request carries no
				// arguments beyond the token.
				remote.transact(3, data, reply, 0);
				reply.readException();
				return reply.readString();
			} catch (Exception e) {
				return null;
			} finally {
				data.recycle();
				reply.recycle();
			}
		}
	}
}
