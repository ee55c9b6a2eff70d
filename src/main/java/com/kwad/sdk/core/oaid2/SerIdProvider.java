/*
 * Client proxy implementing getSerID. It sends three strings to a remote Binder under transaction
 * code 1 and returns the string that comes back, or null if anything in the call throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.mv.bl.StringDecoder;

public interface SerIdProvider extends IInterface {
	String getSerID(String first, String second, String third);
	
	public static final class SerIdProviderProxy implements SerIdProvider {
		
		private IBinder remote;
		
		
		public SerIdProviderProxy(IBinder iBinder) {
			remote = iBinder;
		}						
				
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
		
		@Override
		public final String getSerID(String first, String second, String third) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},178));
				// The arguments go after the token in this fixed order, so the remote side reads
				// them as first, second, third. writeString also accepts null values.
				data.writeString(first);
				data.writeString(second);
				data.writeString(third);
				remote.transact(1, data, reply, 0);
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
