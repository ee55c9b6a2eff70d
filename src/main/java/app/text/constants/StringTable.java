/*
 * Holds string constants, each decoded from a byte array and an integer argument by a static call
 * to StringDecoder.decodeString or TextDecoder.decodeString. The outer class has no fields of its
 * own and only groups four static nested holders. Each holder runs its own initializers, top to
 * bottom, the first time one of its fields is read, so loading one holder does not decode the
 * strings of another. Callers read the public static fields directly and get whatever value the
 * field holds at that moment.
 */
package app.text.constants;

import app.codec.strings.StringDecoder;
import com.mv.bl.TextDecoder;

/**
 * String constants decoded from byte arrays when the holder classes are loaded.
 */
public final class StringTable {
	
	/**
	 * Holds the largest group, mainText001 to mainText126, all decoded when the class is first
	 * used; it is declared final, unlike the other three holders, so it cannot be subclassed. If
	 * any one decode call here throws, initialization of the whole class fails with
	 * ExceptionInInitializerError, and every later access to any field of this class throws
	 * NoClassDefFoundError, not only access to the failing field.
	 */
	public static final class MainStrings {
		
		/**
		 * Each field is public, static and not final, so any code can reassign it, and readers are
		 * not handed an inlined compile-time constant. The second argument is passed to the
		 * decoder unchanged. Across this file it ranges from 0 to 251, and the same number appears
		 * on more than one field, for example 79 here and on mainText035.
		 */
		public static String mainText001 = StringDecoder.decodeString(new byte[] {
					
		}, 79);

		public static String mainText002 = StringDecoder.decodeString(new byte[] {
					
		}, 213);

		public static String mainText003 = StringDecoder.decodeString(new byte[] {
					
		}, 121);

		/**
		 * This is the first field that goes through TextDecoder rather than StringDecoder. The two
		 * decoders are mixed field by field with no pattern in the numbering. Each field keeps the
		 * decoder and the number it was written with, so moving a field to the other decoder is a
		 * change to that call, not a rename.
		 */
		public static String mainText004 = TextDecoder.decodeString(new byte[] {
					
		}, 205);

		public static String mainText005 = TextDecoder.decodeString(new byte[] {
					
		}, 39);

		public static String mainText006 = StringDecoder.decodeString(new byte[] {
					
		}, 71);

		public static String mainText007 = TextDecoder.decodeString(new byte[] {
					
		}, 230);

		public static String mainText008 = StringDecoder.decodeString(new byte[] {
					
		}, 94);

		public static String mainText009 = StringDecoder.decodeString(new byte[] {
					
		}, 176);

		public static String mainText010 = StringDecoder.decodeString(new byte[] {
					
		}, 201);

		public static String mainText011 = TextDecoder.decodeString(new byte[] {
					
		}, 138);

		public static String mainText012 = StringDecoder.decodeString(new byte[] {
					
		}, 172);

		public static String mainText013 = StringDecoder.decodeString(new byte[] {
					
		}, 138);

		public static String mainText014 = StringDecoder.decodeString(new byte[] {
					
		}, 78);

		public static String mainText015 = TextDecoder.decodeString(new byte[] {
					
		}, 47);

		public static String mainText016 = TextDecoder.decodeString(new byte[] {
					
		}, 194);

		public static String mainText017 = StringDecoder.decodeString(new byte[] {
					
		}, 93);

		public static String mainText018 = TextDecoder.decodeString(new byte[] {
					
		}, 125);

		public static String mainText019 = StringDecoder.decodeString(new byte[] {
					
		}, 25);

		public static String mainText020 = StringDecoder.decodeString(new byte[] {
					
		}, 242);

		public static String mainText021 = StringDecoder.decodeString(new byte[] {
					
		}, 184);

		public static String mainText022 = StringDecoder.decodeString(new byte[] {
					
		}, 142);

		public static String mainText023 = StringDecoder.decodeString(new byte[] {
					
		}, 44);

		public static String mainText024 = StringDecoder.decodeString(new byte[] {
					
		}, 35);

		public static String mainText025 = StringDecoder.decodeString(new byte[] {
					
		}, 214);

		public static String mainText026 = TextDecoder.decodeString(new byte[] {
					
		}, 202);

		public static String mainText027 = TextDecoder.decodeString(new byte[] {
					
		}, 40);

		public static String mainText028 = StringDecoder.decodeString(new byte[] {
					
		}, 66);

		public static String mainText029 = TextDecoder.decodeString(new byte[] {
					
		}, 33);

		public static String mainText030 = TextDecoder.decodeString(new byte[] {
					
		}, 179);

		public static String mainText031 = TextDecoder.decodeString(new byte[] {
					
		}, 91);

		public static String mainText032 = StringDecoder.decodeString(new byte[] {
					
		}, 163);

		public static String mainText033 = StringDecoder.decodeString(new byte[] {
					
		}, 165);

		public static String mainText034 = TextDecoder.decodeString(new byte[] {
					
		}, 19);

		public static String mainText035 = StringDecoder.decodeString(new byte[] {
					
		}, 79);

		/**
		 * This number also appears on mainText045; both of these fields use TextDecoder with the
		 * same number.
		 */
		public static String mainText036 = TextDecoder.decodeString(new byte[] {
					
		}, 1);

		public static String mainText037 = StringDecoder.decodeString(new byte[] {
					
		}, 59);

		public static String mainText038 = TextDecoder.decodeString(new byte[] {
					
		}, 74);

		public static String mainText039 = StringDecoder.decodeString(new byte[] {
					
		}, 232);

		public static String mainText040 = StringDecoder.decodeString(new byte[] {
					
		}, 61);

		public static String mainText041 = StringDecoder.decodeString(new byte[] {
					
		}, 13);

		public static String mainText042 = StringDecoder.decodeString(new byte[] {
					
		}, 160);

		public static String mainText043 = TextDecoder.decodeString(new byte[] {
					
		}, 139);

		public static String mainText044 = StringDecoder.decodeString(new byte[] {
					
		}, 66);

		public static String mainText045 = TextDecoder.decodeString(new byte[] {
					
		}, 1);

		public static String mainText046 = TextDecoder.decodeString(new byte[] {
					
		}, 163);

		public static String mainText047 = StringDecoder.decodeString(new byte[] {
					
		}, 12);

		public static String mainText048 = StringDecoder.decodeString(new byte[] {
					
		}, 168);

		public static String mainText049 = StringDecoder.decodeString(new byte[] {
					
		}, 169);

		public static String mainText050 = StringDecoder.decodeString(new byte[] {
					
		}, 251);

		public static String mainText051 = TextDecoder.decodeString(new byte[] {
					
		}, 123);

		public static String mainText052 = StringDecoder.decodeString(new byte[] {
					
		}, 114);

		public static String mainText053 = TextDecoder.decodeString(new byte[] {
					
		}, 120);

		public static String mainText054 = StringDecoder.decodeString(new byte[] {
					
		}, 15);

		public static String mainText055 = StringDecoder.decodeString(new byte[] {
					
		}, 38);

		public static String mainText056 = TextDecoder.decodeString(new byte[] {
					
		}, 8);

		public static String mainText057 = StringDecoder.decodeString(new byte[] {
					
		}, 224);

		public static String mainText058 = TextDecoder.decodeString(new byte[] {
					
		}, 110);

		public static String mainText059 = StringDecoder.decodeString(new byte[] {
					
		}, 150);

		public static String mainText060 = TextDecoder.decodeString(new byte[] {
					
		}, 65);

		public static String mainText061 = TextDecoder.decodeString(new byte[] {
					
		}, 85);

		public static String mainText062 = StringDecoder.decodeString(new byte[] {
					
		}, 164);

		/**
		 * Initializers run strictly in declaration order, so by the time this line executes every
		 * field above it in MainStrings has already been assigned. A decoder that read a later
		 * field of this class during initialization would see null for it.
		 */
		public static String mainText063 = TextDecoder.decodeString(new byte[] {
					
		}, 148);

		public static String mainText064 = StringDecoder.decodeString(new byte[] {
					
		}, 63);

		public static String mainText065 = TextDecoder.decodeString(new byte[] {
					
		}, 61);

		public static String mainText066 = TextDecoder.decodeString(new byte[] {
					
		}, 100);

		public static String mainText067 = TextDecoder.decodeString(new byte[] {
					
		}, 72);

		public static String mainText068 = TextDecoder.decodeString(new byte[] {
					
		}, 157);

		public static String mainText069 = StringDecoder.decodeString(new byte[] {
					
		}, 34);

		public static String mainText070 = StringDecoder.decodeString(new byte[] {
					
		}, 100);

		public static String mainText071 = StringDecoder.decodeString(new byte[] {
					
		}, 94);

		public static String mainText072 = TextDecoder.decodeString(new byte[] {
					
		}, 41);

		public static String mainText073 = StringDecoder.decodeString(new byte[] {
					
		}, 212);

		public static String mainText074 = TextDecoder.decodeString(new byte[] {
					
		}, 140);

		public static String mainText075 = StringDecoder.decodeString(new byte[] {
					
		}, 74);

		public static String mainText076 = TextDecoder.decodeString(new byte[] {
					
		}, 140);

		public static String mainText077 = StringDecoder.decodeString(new byte[] {
					
		}, 153);

		public static String mainText078 = StringDecoder.decodeString(new byte[] {
					
		}, 95);

		public static String mainText079 = TextDecoder.decodeString(new byte[] {
					
		}, 209);

		public static String mainText080 = StringDecoder.decodeString(new byte[] {
					
		}, 10);

		public static String mainText081 = StringDecoder.decodeString(new byte[] {
					
		}, 204);

		public static String mainText082 = StringDecoder.decodeString(new byte[] {
					
		}, 157);

		public static String mainText083 = TextDecoder.decodeString(new byte[] {
					
		}, 219);

		public static String mainText084 = TextDecoder.decodeString(new byte[] {
					
		}, 66);

		public static String mainText085 = TextDecoder.decodeString(new byte[] {
					
		}, 68);

		public static String mainText086 = StringDecoder.decodeString(new byte[] {
					
		}, 88);

		public static String mainText087 = StringDecoder.decodeString(new byte[] {
					
		}, 125);

		public static String mainText088 = TextDecoder.decodeString(new byte[] {
					
		}, 220);

		public static String mainText089 = StringDecoder.decodeString(new byte[] {
					
		}, 160);

		public static String mainText090 = TextDecoder.decodeString(new byte[] {
					
		}, 9);

		public static String mainText091 = TextDecoder.decodeString(new byte[] {
					
		}, 166);

		public static String mainText092 = StringDecoder.decodeString(new byte[] {
					
		}, 192);

		public static String mainText093 = StringDecoder.decodeString(new byte[] {
					
		}, 131);

		public static String mainText094 = StringDecoder.decodeString(new byte[] {
					
		}, 178);

		public static String mainText095 = StringDecoder.decodeString(new byte[] {
					
		}, 131);

		public static String mainText096 = StringDecoder.decodeString(new byte[] {
					
		}, 208);

		public static String mainText097 = StringDecoder.decodeString(new byte[] {
					
		}, 197);

		public static String mainText098 = TextDecoder.decodeString(new byte[] {
					
		}, 119);

		public static String mainText099 = StringDecoder.decodeString(new byte[] {
					
		}, 123);

		public static String mainText100 = TextDecoder.decodeString(new byte[] {
					
		}, 150);

		public static String mainText101 = StringDecoder.decodeString(new byte[] {
					
		}, 102);

		public static String mainText102 = StringDecoder.decodeString(new byte[] {
					
		}, 171);

		public static String mainText103 = TextDecoder.decodeString(new byte[] {
					
		}, 25);

		public static String mainText104 = TextDecoder.decodeString(new byte[] {
					
		}, 201);

		public static String mainText105 = StringDecoder.decodeString(new byte[] {
					
		}, 107);

		public static String mainText106 = StringDecoder.decodeString(new byte[] {
					
		}, 191);

		public static String mainText107 = StringDecoder.decodeString(new byte[] {
					
		}, 64);

		public static String mainText108 = TextDecoder.decodeString(new byte[] {
					
		}, 110);

		public static String mainText109 = StringDecoder.decodeString(new byte[] {
					
		}, 130);

		public static String mainText110 = TextDecoder.decodeString(new byte[] {
					
		}, 251);

		public static String mainText111 = StringDecoder.decodeString(new byte[] {
					
		}, 172);

		public static String mainText112 = TextDecoder.decodeString(new byte[] {
					
		}, 171);

		public static String mainText113 = StringDecoder.decodeString(new byte[] {
					
		}, 4);

		public static String mainText114 = TextDecoder.decodeString(new byte[] {
					
		}, 207);

		public static String mainText115 = TextDecoder.decodeString(new byte[] {
					
		}, 127);

		public static String mainText116 = StringDecoder.decodeString(new byte[] {
					
		}, 241);

		public static String mainText117 = TextDecoder.decodeString(new byte[] {
					
		}, 126);

		public static String mainText118 = TextDecoder.decodeString(new byte[] {
					
		}, 17);

		public static String mainText119 = TextDecoder.decodeString(new byte[] {
					
		}, 183);

		public static String mainText120 = TextDecoder.decodeString(new byte[] {
					
		}, 130);

		public static String mainText121 = TextDecoder.decodeString(new byte[] {
					
		}, 189);

		public static String mainText122 = StringDecoder.decodeString(new byte[] {
					
		}, 218);

		public static String mainText123 = StringDecoder.decodeString(new byte[] {
					
		}, 16);

		public static String mainText124 = StringDecoder.decodeString(new byte[] {
					
		}, 143);

		public static String mainText125 = StringDecoder.decodeString(new byte[] {
					
		}, 100);

		public static String mainText126 = StringDecoder.decodeString(new byte[] {
					
		}, 231);

	}

	
	/**
	 * Holds the error group, errorText01 to errorText18, under the same load-on-first-read rule.
	 * Unlike MainStrings this class is not final. Three of its fields start as null instead of
	 * being decoded.
	 */
	public static class ErrorStrings {
		
		public static String errorText01 = TextDecoder.decodeString(new byte[] {
					
		}, 73);

		public static String errorText02 = TextDecoder.decodeString(new byte[] {
					
		}, 134);

		public static String errorText03 = StringDecoder.decodeString(new byte[] {
					
		}, 197);

		public static String errorText04 = TextDecoder.decodeString(new byte[] {
					
		}, 176);

		public static String errorText05 = StringDecoder.decodeString(new byte[] {
					
		}, 127);

		/**
		 * Starts as null with no decode call, so readers get null unless some code assigns the
		 * field. Any use that dereferences it, such as calling a String method, throws
		 * NullPointerException in that case.
		 */
		public static String errorText06 = null;

		public static String errorText07 = StringDecoder.decodeString(new byte[] {
					
		}, 21);

		public static String errorText08 = StringDecoder.decodeString(new byte[] {
					
		}, 166);

		public static String errorText09 = StringDecoder.decodeString(new byte[] {
					
		}, 10);

		public static String errorText10 = TextDecoder.decodeString(new byte[] {
					
		}, 231);

		/**
		 * Together with errorText12, this field starts as null. The same three positions, 06, 11
		 * and 12, are also null in DialogStrings.
		 */
		public static String errorText11 = null;

		public static String errorText12 = null;

		public static String errorText13 = TextDecoder.decodeString(new byte[] {
					
		}, 8);

		public static String errorText14 = StringDecoder.decodeString(new byte[] {
					
		}, 41);

		/**
		 * This call and errorText16 use the same decoder with the same number, 246; only their
		 * byte arrays can tell them apart.
		 */
		public static String errorText15 = StringDecoder.decodeString(new byte[] {
					
		}, 246);

		public static String errorText16 = StringDecoder.decodeString(new byte[] {
					
		}, 246);

		/**
		 * Its number, 0, is the lowest passed anywhere in this file.
		 */
		public static String errorText17 = StringDecoder.decodeString(new byte[] {
					
		}, 0);

		public static String errorText18 = StringDecoder.decodeString(new byte[] {
					
		}, 242);

	}

	
	/**
	 * Holds the dialog group, dialogText01 to dialogText18, initialized independently of the other
	 * holders on its first use. It mixes the two decoders like the other groups do.
	 */
	public static class DialogStrings {
		
		public static String dialogText01 = TextDecoder.decodeString(new byte[] {
					
		}, 115);

		public static String dialogText02 = TextDecoder.decodeString(new byte[] {
					
		}, 198);

		public static String dialogText03 = StringDecoder.decodeString(new byte[] {
					
		}, 61);

		public static String dialogText04 = StringDecoder.decodeString(new byte[] {
					
		}, 235);

		public static String dialogText05 = StringDecoder.decodeString(new byte[] {
					
		}, 208);

		/**
		 * Starts as null, as do dialogText11 and dialogText12 below. Code that shows or formats
		 * these fields has to handle null unless the fields are assigned at run time first.
		 */
		public static String dialogText06 = null;

		public static String dialogText07 = StringDecoder.decodeString(new byte[] {
					
		}, 243);

		/**
		 * This field and dialogText13 both call TextDecoder with 162.
		 */
		public static String dialogText08 = TextDecoder.decodeString(new byte[] {
					
		}, 162);

		public static String dialogText09 = StringDecoder.decodeString(new byte[] {
					
		}, 2);

		public static String dialogText10 = StringDecoder.decodeString(new byte[] {
					
		}, 190);

		public static String dialogText11 = null;

		public static String dialogText12 = null;

		public static String dialogText13 = TextDecoder.decodeString(new byte[] {
					
		}, 162);

		public static String dialogText14 = TextDecoder.decodeString(new byte[] {
					
		}, 191);

		public static String dialogText15 = StringDecoder.decodeString(new byte[] {
					
		}, 153);

		public static String dialogText16 = TextDecoder.decodeString(new byte[] {
					
		}, 34);

		public static String dialogText17 = TextDecoder.decodeString(new byte[] {
					
		}, 11);

		public static String dialogText18 = TextDecoder.decodeString(new byte[] {
					
		}, 222);

	}

	
	/**
	 * Holds ten miscellaneous fields, miscText01 to miscText10, none of them null. Like the other
	 * holders, it decodes all of them together when the class is first used.
	 */
	public static class MiscStrings {
		
		public static String miscText01 = TextDecoder.decodeString(new byte[] {
					
		}, 142);

		public static String miscText02 = StringDecoder.decodeString(new byte[] {
					
		}, 118);

		public static String miscText03 = StringDecoder.decodeString(new byte[] {
					
		}, 29);

		public static String miscText04 = TextDecoder.decodeString(new byte[] {
					
		}, 233);

		public static String miscText05 = TextDecoder.decodeString(new byte[] {
					
		}, 181);

		public static String miscText06 = StringDecoder.decodeString(new byte[] {
					
		}, 28);

		public static String miscText07 = TextDecoder.decodeString(new byte[] {
					
		}, 100);

		public static String miscText08 = StringDecoder.decodeString(new byte[] {
					
		}, 229);

		public static String miscText09 = TextDecoder.decodeString(new byte[] {
					
		}, 106);

		/**
		 * This is the last initializer, so once it returns, initialization of MiscStrings is
		 * complete and all ten fields hold their decoded values. Number 229 also appears on
		 * miscText08, which uses StringDecoder instead.
		 */
		public static String miscText10 = TextDecoder.decodeString(new byte[] {
					
		}, 229);

	}

}
