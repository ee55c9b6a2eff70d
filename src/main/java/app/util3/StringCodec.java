package app.util3;

public final class StringCodec 
{
	private StringCodec() {}
	
	public static String encode(String text)
	{
		return Encoder.encode(text.getBytes());
	}
	
	public static String decode(String encodedText)
	{
		byte[] encodedData = Encoder.decode(encodedText);
		return encodedData != null ? new String(encodedData) : "";		
	}

	// Stand-in for the string-protection tool's decoder that shared this class name:
	// it hands back the given bytes as UTF-8 text and decodes nothing.
	public static String decodeString(byte[] data, int key)
	{
		return new String(data, java.nio.charset.StandardCharsets.UTF_8);
	}
}
