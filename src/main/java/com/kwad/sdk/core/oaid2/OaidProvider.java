/*
 * Client proxy implementing getOAID. It sends the interface token under transaction code 1 to the
 * wrapped IBinder and returns the string in the reply. It returns null when the call, the remote
 * exception check or the read throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.text.decode.StringDecoder;

public interface OaidProvider extends IInterface {
	String getOAID();
	
	public static final class OaidProviderProxy implements OaidProvider {
		
		private IBinder remote;
		
		public OaidProviderProxy(IBinder iBinder) {
			remote = iBinder;
		}		
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}				
		
		@Override
		public final String getOAID() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},29));
				remote.transact(1, data, reply, 0);
				// readException rethrows an error that the remote side wrote into the reply, and
				// the catch turns it into null.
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
