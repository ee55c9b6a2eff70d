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
}
