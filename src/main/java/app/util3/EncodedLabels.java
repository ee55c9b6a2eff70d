/*
 * Reverses a chained XOR byte encoding to build constant label strings when the class loads, and
 * also holds plain preference key names. decodeBytes changes the array it is given in place and
 * returns that same array, which String then reads with the platform default charset.
 */
package app.util3;

public class EncodedLabels
{
	/**
	 * Walks from the last byte down to index 1, XORing each byte with the byte before it, which is
	 * still unchanged at that point; only then is byte 0 XORed with the key. For example, {0x04,
	 * 0x02} with key 0x05 gives {0x04, 0x06}, then {0x01, 0x06}.
	 */
	static private byte[] decodeBytes(byte[] bytes, Integer key)
	{

		for(int i = bytes.length - 1; i > 0; --i)
		{
			bytes[i] = (byte)(bytes[i] ^ bytes[i - 1]);
		}

		// the hidden labels' bytes are emptied here: an empty label stays empty
		if (bytes.length > 0) bytes[0] = (byte)(bytes[0] ^ key);

		return bytes;
	}

	public static final String encodedLabelA = new String(decodeBytes(new byte[] {}, 0));

	public static final String encodedLabelB = new String(decodeBytes(new byte[] {}, 38));

	public static final String encodedLabelC = new String(decodeBytes(new byte[] {}, 159));

	public static final String encodedLabelD = new String(decodeBytes(new byte[] {}, 132));

	public static final String encodedLabelE = new String(decodeBytes(new byte[] {}, 112));

	public static final String encodedLabelF = new String(decodeBytes(new byte[] {}, 112));

	public static final String encodedLabelG = new String(decodeBytes(new byte[] {}, 46));

	public static final String encodedLabelH = new String(decodeBytes(new byte[] {}, 143));

	public static final String encodedLabelI = new String(decodeBytes(new byte[] {}, 84));

	public static final String encodedLabelJ = new String(decodeBytes(new byte[] {}, 90));

	// Prefs keys of the ids that the attribution bridge stores.
	public static final String KEY_ANDROID_ID = "android_id";

	public static final String KEY_OAID = "oaid";

	public static final String KEY_AD_ACCOUNT = "ad_account";
}
