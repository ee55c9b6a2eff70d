/*
 * Client proxy for a remote service with two calls. getIdentifier (code 1) returns a string, and
 * isTrackingEnabled (code 2) turns a reply int into a flag. Both write only the interface token
 * and check the reply for a remote exception. They fall back to null or false when anything
 * throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.mv.bl.StringDecoder;

public interface IdentifierService extends IInterface {
	
	public static final class IdentifierServiceProxy implements IdentifierService {
		
		private IBinder remote;
		
		public IdentifierServiceProxy(IBinder iBinder) {
			remote = iBinder;
		}				
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}				

		public final String getIdentifier() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},54));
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
		
		public final boolean isTrackingEnabled() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			// The result starts false, so a failed call or any nonzero reply reports false; only a
			// reply int of 0 makes it true.
			boolean result = false;
			try {
				data.writeInterfaceToken(StringDecoder.decodeString(new byte[]{},16));
				remote.transact(2, data, reply, 0);
				reply.readException();
				// A reply value of 0 counts as enabled
				if (reply.readInt() == 0) {
					result = true;
				}
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}
			return result;
		}
	}
	
}
