/*
 * Builds a table of 126 public static String fields, each set once during class initialization by
 * passing a byte array and an integer key to either StringDecoder.decodeString or
 * TextDecoder.decode. The initializers run top to bottom the first time the class is initialized,
 * so every decoder call happens then, in source order. A failure in any one call surfaces as
 * ExceptionInInitializerError on that first access, later accesses throw NoClassDefFoundError, and
 * no field is usable. The class declares no methods, so other code reaches it only through these
 * fields.
 */
package app.config.strings;

import app.util.text.codec.internal.TextDecoder;
import com.mv.bl.StringDecoder;

// Encoded string constants, decoded by two different decoders when the class loads.
public class StringConstants
{
	/**
	 * Unlike every later field, this one and stringConstant02 are not final, so any code can
	 * overwrite them after class initialization. Because they are also not volatile, a write on
	 * one thread has no guaranteed visibility to readers on other threads without outside
	 * synchronization.
	 */
	public static String stringConstant01 = StringDecoder.decodeString(
			new byte[] {}, 0x000017);
	/**
	 * Each key in this table is an int literal written with six hex digits, and all of them fall
	 * between 0x00 and 0xFE. Keys repeat, both within one decoder and across the two decoders.
	 */
	public static String stringConstant02 = StringDecoder.decodeString(
			new byte[] {}, 0x0000F3);
	/**
	 * Although final, these fields are not compile-time constants because their values come from
	 * method calls, so javac does not inline them into other classes. A changed decoder result
	 * therefore reaches callers without recompiling them.
	 */
	public static final String stringConstant03 = StringDecoder.decodeString(
			new byte[] {}, 0x000006);
	public static final String stringConstant04 = StringDecoder.decodeString(
			new byte[] {}, 0x000096);
	/**
	 * This is the first call to TextDecoder, and from here the two decoders alternate with no
	 * regular pattern. Which decoder a field uses has to be read from its own initializer, not
	 * inferred from its position or number.
	 */
	public static final String stringConstant05 = TextDecoder.decode(
			new byte[] {}, 0x00007D);
	public static final String stringConstant06 = TextDecoder.decode(
			new byte[] {}, 0x000027);
	public static final String stringConstant07 = TextDecoder.decode(
			new byte[] {}, 0x0000D7);
	public static final String stringConstant08 = StringDecoder.decodeString(
			new byte[] {}, 0x0000B0);
	public static final String stringConstant09 = TextDecoder.decode(
			new byte[] {}, 0x0000DA);
	public static final String stringConstant10 = StringDecoder.decodeString(
			new byte[] {}, 0x0000C8);
	public static final String stringConstant11 = TextDecoder.decode(
			new byte[] {}, 0x000057);
	/**
	 * This passes the same decoder and the same arguments as stringConstant03. Whether the two
	 * fields end up equal, or even the same String object, is decided inside StringDecoder and not
	 * by this class.
	 */
	public static final String stringConstant12 = StringDecoder.decodeString(
			new byte[] {}, 0x000006);
	public static final String stringConstant13 = TextDecoder.decode(
			new byte[] {}, 0x0000B6);
	public static final String stringConstant14 = TextDecoder.decode(
			new byte[] {}, 0x00000A);
	/**
	 * This repeats the StringDecoder call and key used for stringConstant10. Editing either line
	 * changes only that one field, so keeping such pairs in step is left to the maintainer.
	 */
	public static final String stringConstant15 = StringDecoder.decodeString(
			new byte[] {}, 0x0000C8);
	public static final String stringConstant16 = StringDecoder.decodeString(
			new byte[] {}, 0x00001C);
	public static final String stringConstant17 = StringDecoder.decodeString(
			new byte[] {}, 0x0000AC);
	public static final String stringConstant18 = TextDecoder.decode(
			new byte[] {}, 0x000013);
	public static final String stringConstant19 = StringDecoder.decodeString(
			new byte[] {}, 0x0000F0);
	public static final String stringConstant20 = StringDecoder.decodeString(
			new byte[] {}, 0x000074);
	public static final String stringConstant21 = StringDecoder.decodeString(
			new byte[] {}, 0x0000E1);
	public static final String stringConstant22 = TextDecoder.decode(
			new byte[] {}, 0x000076);
	public static final String stringConstant23 = TextDecoder.decode(
			new byte[] {}, 0x00004E);
	public static final String stringConstant24 = StringDecoder.decodeString(
			new byte[] {}, 0x000040);
	public static final String stringConstant25 = StringDecoder.decodeString(
			new byte[] {}, 0x0000A0);
	public static final String stringConstant26 = TextDecoder.decode(
			new byte[] {}, 0x0000F9);
	public static final String stringConstant27 = StringDecoder.decodeString(
			new byte[] {}, 0x000039);
	public static final String stringConstant28 = StringDecoder.decodeString(
			new byte[] {}, 0x0000BF);
	public static final String stringConstant29 = TextDecoder.decode(
			new byte[] {}, 0x000044);
	public static final String stringConstant30 = StringDecoder.decodeString(
			new byte[] {}, 0x00001A);
	public static final String stringConstant31 = TextDecoder.decode(
			new byte[] {}, 0x000061);
	public static final String stringConstant32 = TextDecoder.decode(
			new byte[] {}, 0x0000FE);
	public static final String stringConstant33 = StringDecoder.decodeString(
			new byte[] {}, 0x00004A);
	/**
	 * This shares decoder and key with stringConstant17.
	 */
	public static final String stringConstant34 = StringDecoder.decodeString(
			new byte[] {}, 0x0000AC);
	public static final String stringConstant35 = TextDecoder.decode(
			new byte[] {}, 0x00000B);
	public static final String stringConstant36 = StringDecoder.decodeString(
			new byte[] {}, 0x00009A);
	public static final String stringConstant37 = StringDecoder.decodeString(
			new byte[] {}, 0x00007C);
	/**
	 * This uses the same TextDecoder key as stringConstant26. As with the StringDecoder pairs, any
	 * sameness of result depends only on TextDecoder.
	 */
	public static final String stringConstant38 = TextDecoder.decode(
			new byte[] {}, 0x0000F9);
	public static final String stringConstant39 = StringDecoder.decodeString(
			new byte[] {}, 0x000018);
	public static final String stringConstant40 = TextDecoder.decode(
			new byte[] {}, 0x0000A2);
	public static final String stringConstant41 = StringDecoder.decodeString(
			new byte[] {}, 0x000020);
	/**
	 * This duplicates the arguments of stringConstant33.
	 */
	public static final String stringConstant42 = StringDecoder.decodeString(
			new byte[] {}, 0x00004A);
	/**
	 * This duplicates the TextDecoder arguments of stringConstant11.
	 */
	public static final String stringConstant43 = TextDecoder.decode(
			new byte[] {}, 0x000057);
	public static final String stringConstant44 = TextDecoder.decode(
			new byte[] {}, 0x0000DE);
	public static final String stringConstant45 = StringDecoder.decodeString(
			new byte[] {}, 0x00005A);
	public static final String stringConstant46 = TextDecoder.decode(
			new byte[] {}, 0x000085);
	public static final String stringConstant47 = StringDecoder.decodeString(
			new byte[] {}, 0x00001B);
	public static final String stringConstant48 = TextDecoder.decode(
			new byte[] {}, 0x0000D8);
	public static final String stringConstant49 = StringDecoder.decodeString(
			new byte[] {}, 0x00000B);
	public static final String stringConstant50 = StringDecoder.decodeString(
			new byte[] {}, 0x0000C3);
	public static final String stringConstant51 = StringDecoder.decodeString(
			new byte[] {}, 0x0000D8);
	/**
	 * The key here matches stringConstant30, but this field goes through TextDecoder while that
	 * one goes through StringDecoder. The same key therefore does not imply the same value,
	 * because the two are separate methods.
	 */
	public static final String stringConstant52 = TextDecoder.decode(
			new byte[] {}, 0x00001A);
	public static final String stringConstant53 = TextDecoder.decode(
			new byte[] {}, 0x0000B2);
	public static final String stringConstant54 = StringDecoder.decodeString(
			new byte[] {}, 0x000008);
	public static final String stringConstant55 = StringDecoder.decodeString(
			new byte[] {}, 0x000071);
	public static final String stringConstant56 = StringDecoder.decodeString(
			new byte[] {}, 0x0000DB);
	public static final String stringConstant57 = TextDecoder.decode(
			new byte[] {}, 0x0000E9);
	public static final String stringConstant58 = TextDecoder.decode(
			new byte[] {}, 0x0000A0);
	public static final String stringConstant59 = StringDecoder.decodeString(
			new byte[] {}, 0x000099);
	public static final String stringConstant60 = TextDecoder.decode(
			new byte[] {}, 0x000026);
	public static final String stringConstant61 = TextDecoder.decode(
			new byte[] {}, 0x00009C);
	public static final String stringConstant62 = TextDecoder.decode(
			new byte[] {}, 0x00009D);
	public static final String stringConstant63 = TextDecoder.decode(
			new byte[] {}, 0x000005);
	public static final String stringConstant64 = StringDecoder.decodeString(
			new byte[] {}, 0x000002);
	public static final String stringConstant65 = StringDecoder.decodeString(
			new byte[] {}, 0x0000B7);
	/**
	 * This shares decoder and key with stringConstant64.
	 */
	public static final String stringConstant66 = StringDecoder.decodeString(
			new byte[] {}, 0x000002);
	public static final String stringConstant67 = StringDecoder.decodeString(
			new byte[] {}, 0x0000FB);
	public static final String stringConstant68 = TextDecoder.decode(
			new byte[] {}, 0x0000DF);
	public static final String stringConstant69 = TextDecoder.decode(
			new byte[] {}, 0x000078);
	public static final String stringConstant70 = TextDecoder.decode(
			new byte[] {}, 0x0000A7);
	public static final String stringConstant71 = TextDecoder.decode(
			new byte[] {}, 0x000048);
	public static final String stringConstant72 = StringDecoder.decodeString(
			new byte[] {}, 0x00004F);
	public static final String stringConstant73 = StringDecoder.decodeString(
			new byte[] {}, 0x0000D6);
	public static final String stringConstant74 = StringDecoder.decodeString(
			new byte[] {}, 0x0000D7);
	public static final String stringConstant75 = StringDecoder.decodeString(
			new byte[] {}, 0x0000E6);
	/**
	 * This shares decoder and key with stringConstant59.
	 */
	public static final String stringConstant76 = StringDecoder.decodeString(
			new byte[] {}, 0x000099);
	public static final String stringConstant77 = StringDecoder.decodeString(
			new byte[] {}, 0x0000E2);
	public static final String stringConstant78 = TextDecoder.decode(
			new byte[] {}, 0x00006F);
	public static final String stringConstant79 = TextDecoder.decode(
			new byte[] {}, 0x0000A4);
	public static final String stringConstant80 = StringDecoder.decodeString(
			new byte[] {}, 0x000022);
	public static final String stringConstant81 = StringDecoder.decodeString(
			new byte[] {}, 0x0000CC);
	/**
	 * This shares decoder and key with stringConstant72.
	 */
	public static final String stringConstant82 = StringDecoder.decodeString(
			new byte[] {}, 0x00004F);
	public static final String stringConstant83 = TextDecoder.decode(
			new byte[] {}, 0x000020);
	public static final String stringConstant84 = TextDecoder.decode(
			new byte[] {}, 0x0000CD);
	public static final String stringConstant85 = TextDecoder.decode(
			new byte[] {}, 0x0000CA);
	public static final String stringConstant86 = TextDecoder.decode(
			new byte[] {}, 0x000006);
	public static final String stringConstant87 = StringDecoder.decodeString(
			new byte[] {}, 0x00009E);
	public static final String stringConstant88 = StringDecoder.decodeString(
			new byte[] {}, 0x000033);
	public static final String stringConstant89 = StringDecoder.decodeString(
			new byte[] {}, 0x00007D);
	public static final String stringConstant90 = TextDecoder.decode(
			new byte[] {}, 0x0000B8);
	public static final String stringConstant91 = TextDecoder.decode(
			new byte[] {}, 0x000040);
	public static final String stringConstant92 = StringDecoder.decodeString(
			new byte[] {}, 0x000067);
	/**
	 * This shares decoder and key with stringConstant67.
	 */
	public static final String stringConstant93 = StringDecoder.decodeString(
			new byte[] {}, 0x0000FB);
	public static final String stringConstant94 = StringDecoder.decodeString(
			new byte[] {}, 0x0000FC);
	public static final String stringConstant95 = StringDecoder.decodeString(
			new byte[] {}, 0x0000FE);
	public static final String stringConstant96 = TextDecoder.decode(
			new byte[] {}, 0x000092);
	public static final String stringConstant97 = TextDecoder.decode(
			new byte[] {}, 0x0000AE);
	public static final String stringConstant98 = TextDecoder.decode(
			new byte[] {}, 0x00001D);
	public static final String stringConstant99 = TextDecoder.decode(
			new byte[] {}, 0x0000E6);
	public static final String stringConstant100 = TextDecoder.decode(
			new byte[] {}, 0x0000D3);
	public static final String stringConstant101 = TextDecoder.decode(
			new byte[] {}, 0x0000C9);
	public static final String stringConstant102 = StringDecoder.decodeString(
			new byte[] {}, 0x000062);
	/**
	 * This repeats the TextDecoder call of stringConstant09.
	 */
	public static final String stringConstant103 = TextDecoder.decode(
			new byte[] {}, 0x0000DA);
	public static final String stringConstant104 = TextDecoder.decode(
			new byte[] {}, 0x000019);
	public static final String stringConstant105 = StringDecoder.decodeString(
			new byte[] {}, 0x0000D6);
	public static final String stringConstant106 = StringDecoder.decodeString(
			new byte[] {}, 0x0000B2);
	public static final String stringConstant107 = StringDecoder.decodeString(
			new byte[] {}, 0x00000F);
	public static final String stringConstant108 = TextDecoder.decode(
			new byte[] {}, 0x0000BA);
	public static final String stringConstant109 = StringDecoder.decodeString(
			new byte[] {}, 0x00006A);
	public static final String stringConstant110 = TextDecoder.decode(
			new byte[] {}, 0x000006);
	public static final String stringConstant111 = StringDecoder.decodeString(
			new byte[] {}, 0x00002A);
	public static final String stringConstant112 = TextDecoder.decode(
			new byte[] {}, 0x000059);
	public static final String stringConstant113 = StringDecoder.decodeString(
			new byte[] {}, 0x0000BB);
	public static final String stringConstant114 = TextDecoder.decode(
			new byte[] {}, 0x000083);
	public static final String stringConstant115 = StringDecoder.decodeString(
			new byte[] {}, 0x000016);
	public static final String stringConstant116 = TextDecoder.decode(
			new byte[] {}, 0x000000);
	public static final String stringConstant117 = TextDecoder.decode(
			new byte[] {}, 0x0000EE);
	/**
	 * This shares decoder and key with stringConstant36.
	 */
	public static final String stringConstant118 = StringDecoder.decodeString(
			new byte[] {}, 0x00009A);
	public static final String stringConstant119 = StringDecoder.decodeString(
			new byte[] {}, 0x000015);
	public static final String stringConstant120 = TextDecoder.decode(
			new byte[] {}, 0x000039);
	public static final String stringConstant121 = TextDecoder.decode(
			new byte[] {}, 0x0000E1);
	public static final String stringConstant122 = TextDecoder.decode(
			new byte[] {}, 0x00008D);
	public static final String stringConstant123 = StringDecoder.decodeString(
			new byte[] {}, 0x000054);
	public static final String stringConstant124 = TextDecoder.decode(
			new byte[] {}, 0x000088);
	public static final String stringConstant125 = TextDecoder.decode(
			new byte[] {}, 0x00009D);
	/**
	 * This is the last initializer. Class initialization completes only after this call returns,
	 * and until then other threads that touch the class block. A re-entrant read from the same
	 * thread during initialization would see every field from the current one downward still null.
	 */
	public static final String stringConstant126 = StringDecoder.decodeString(
			new byte[] {}, 0x000058);
}
