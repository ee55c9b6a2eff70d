/*
 * Derives a device identifier, keeps it in MMKV storage and reports an encoded form of the source
 * it came from. applyAccount first reuses a stored valid id. Otherwise it hashes a valid account
 * string with UUID.nameUUIDFromBytes, or falls back to resolveId, which tries hardware and build
 * values in turn. getDeviceId re-reads the stored id; once the SDK is initialized and an empty
 * read persists past 1500 ms, it forces a new attempt with the device serial. The deviceId,
 * source, retryCount and firstAttemptTime fields are shared across these calls on the one instance
 * from getInstance.
 */
package app.deviceid;

import android.os.Build;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;

import app.util3.Encoder;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.ads.sdk.SdkManager;
import app.guard.core.text.codec.impl.TextDecoder;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdHelper {
	private String deviceId;
	private String source;
	
	private static DeviceIdHelper DeviceIdHelper;
	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static DeviceIdHelper getInstance() {
		if (DeviceIdHelper == null) {
			DeviceIdHelper = new DeviceIdHelper();
		}
		return DeviceIdHelper;
	} 
	
	public void setAccount(String account) {
		// Non-forced path: resolveId runs from here only while an activity is current.
		applyAccount(account, false);
	}
	
	/**
	 * Counts calls made with an empty account, plus forced retries from getDeviceId; once above
	 * zero, later calls proceed even with an empty account.
	 */
	private int retryCount;
	
	/**
	 * Millisecond time of the first empty read in getDeviceId after SDK init; zero means none has
	 * been recorded yet.
	 */
	private long firstAttemptTime;
	public void applyAccount(String account, boolean force) {
		// A stored valid id takes precedence, so once one is saved the account and hardware values
		// are never consulted again.
		deviceId = MmkvPrefs.getString3(TextDecoder.decode(new byte[]{}, 123), "");
		if (isValidId(deviceId)) return;
		
		// With retryCount at 0, applyAccount("", false) only increments the counter and returns;
		// the next such call passes this check.
		if (retryCount > 0 || !TextUtils.isEmpty(account)) {
			LogHelper.debug(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 191) + account);
			
			if (isValidId(account)) {
				source = TextDecoder.decode(new byte[]{}, 163);
				// nameUUIDFromBytes yields an MD5-based type 3 UUID, so the same account bytes
				// always map to the same id.
				deviceId = UUID.nameUUIDFromBytes(account.getBytes()).toString();
				MmkvPrefs.openStore().putString(StringDecoder.decode(new byte[]{}, 87), deviceId);
				MmkvPrefs.openStore().putString(StringDecoder.decode(new byte[]{}, 130), source);
			} else {
				// Without a current activity, hardware lookup is deferred unless force is set.
				if (SdkManager.getInstance().getCurrentActivity() != null || force) {
					resolveId();
				}
			}
		} else {
			retryCount++;
		}
	}
	
	// Tries several device identifiers in turn until one passes isValidId, then stores it with its source
	private void resolveId() {
		if (Build.VERSION.SDK_INT < 26) {
			String androidId = DeviceInfo.getOrCreateKey() + DeviceInfo.getHardware();
			if (!TextUtils.isEmpty(androidId)) {
				source = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 110);
				deviceId = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
			}
			LogHelper.debug(StringDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 188) + androidId);
		}
		
		// Each later step runs only while the id is still invalid; a step whose input is empty
		// leaves deviceId and source unchanged.
		if (!isValidId(deviceId)) {
			String cachedDeviceId = DeviceInfo.getCachedDeviceId();
			if (!TextUtils.isEmpty(cachedDeviceId)) {
				source = cachedDeviceId + StringDecoder.decode(new byte[]{}, 253);
				deviceId = UUID.nameUUIDFromBytes(cachedDeviceId.getBytes()).toString();
			}
			LogHelper.debug(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 255) + cachedDeviceId);
		}
		
		if (!isValidId(deviceId)) {
			String serialNumber = DeviceInfo.getSerialNumber();
			if (!TextUtils.isEmpty(serialNumber)) {
				source = serialNumber + StringDecoder.decode(new byte[]{}, 211);
				deviceId = UUID.nameUUIDFromBytes(serialNumber.getBytes()).toString();
			}
			LogHelper.debug(TextDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 55) + serialNumber);
		}
		

		if (!isValidId(deviceId)) {
			String brand = DeviceInfo.getBrand();
			// Only two lower-cased brand values qualify for this step.
			if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 139)) || brand.toLowerCase().equals(TextDecoder.decode(new byte[]{}, 219)))) {
				String hashable = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
				if (!TextUtils.isEmpty(hashable)) {
					source = DeviceInfo.getHardware() + TextDecoder.decode(new byte[]{}, 184);
					deviceId = UUID.nameUUIDFromBytes(hashable.getBytes()).toString();
				}
				LogHelper.debug(TextDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 190) + hashable);
			}
		}

		if (!isValidId(deviceId) && (Build.VERSION.SDK_INT >= 26)) {
			String serialNumber = DeviceInfo.getSerialNumber2();
			// One particular serial value is excluded along with empty ones.
			if ((!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(TextDecoder.decode(new byte[]{}, 50)))) {
				String hashable = DeviceInfo.getSerialNumber2() + DeviceInfo.getBuildId();
				if (!TextUtils.isEmpty(hashable)) {
					source = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[]{}, 40);
					deviceId = UUID.nameUUIDFromBytes(hashable.getBytes()).toString();
				}
				LogHelper.debug(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 202) + hashable);
			}
		}
		
		if (!isValidId(deviceId)) {
			String hashable = DeviceInfo.getBootTimeMillis() + DeviceInfo.getHardware();
			if (!TextUtils.isEmpty(hashable)) {
				source = DeviceInfo.getHardware() + StringDecoder.decode(new byte[]{}, 30);
				deviceId = UUID.nameUUIDFromBytes(hashable.getBytes()).toString();
			}
			LogHelper.debug(StringDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 207) + hashable);
		}
		
		if (!isValidId(deviceId)) {
			LogHelper.debug(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 135));
			// When every step fails, a fixed decoded value becomes the id.
			deviceId = TextDecoder.decode(new byte[]{}, 160);
		}
		
		// Storage is skipped when the id equals a particular decoded value, so a later call runs
		// resolution again.
		if (!deviceId.equals(StringDecoder.decode(new byte[]{}, 63))) {
			MmkvPrefs.openStore().putString(TextDecoder.decode(new byte[]{}, 11), deviceId);
			MmkvPrefs.openStore().putString(StringDecoder.decode(new byte[]{}, 47), source);
		}
	}
	
	public boolean isValidId(String id) {
		if (TextUtils.isEmpty(id)) {
			return false;
		}
		Pattern pattern = Pattern.compile(TextDecoder.decode(new byte[]{}, 219));
		Matcher matcher = pattern.matcher(id);
		// matches() needs the whole string to fit the pattern; an id is valid only when it is
		// non-empty and does not fit.
		return !matcher.matches();
	}

	public String getEncodedId() {
		// Falls back first to the stored source, then to a decoded default, so Encoder never
		// receives null.
		if (TextUtils.isEmpty(source)) {
			source = MmkvPrefs.openStore().getString(TextDecoder.decode(new byte[]{}, 51), "");
			if (TextUtils.isEmpty(source)) {
				source = StringDecoder.decode(new byte[]{}, 71);
			}
		}
		String sourceEncoded = Encoder.encode(source.getBytes());
		LogHelper.debug(TextDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 248) + sourceEncoded);
		return sourceEncoded;
	}

	public String getDeviceId() {
		// Always re-reads storage, overwriting the in-memory field.
		deviceId = MmkvPrefs.getString3(StringDecoder.decode(new byte[]{}, 88), "");
		if (TextUtils.isEmpty(deviceId) && SdkManager.getInstance().isInitialized()) {
			// First empty read at time t records t; a read at t+1000 does nothing; a read at
			// t+1600 increments retryCount and forces applyAccount. firstAttemptTime is never
			// reset, so each later empty read retries, and the returned field reflects that
			// attempt.
			if (firstAttemptTime == 0) {
				firstAttemptTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - firstAttemptTime > 1500) {
				retryCount++;
				applyAccount(DeviceInfo.getDeviceSerial(), true);
			}
		}
		return deviceId;
	}

}
