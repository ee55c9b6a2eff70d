/*
 * Turns an integer error code into an AdError carrying a public code and a message string, using
 * one static method that switches on the incoming value. Many codes keep their own value, while
 * detailed sub-codes such as 200201 or 109506 are folded into a shorter family code such as 2002
 * or 5005. Each message comes from one of two decoder helpers, StringDecoder or ByteStringDecoder,
 * called with an empty byte array and an integer argument, and a few branches append the raw code.
 * Codes with no case of their own fall into a catch-all that reports 6000. No state is kept, so
 * calls may come in any order.
 */
package com.qq.e.comm.util;

import com.mv.bl.StringDecoder;

import support.text.codec.strings.decoding.ByteStringDecoder;

/**
 * Has no fields, so instances carry nothing and all the work is done by the static method.
 */
public class AdErrorConvertor {
    public AdErrorConvertor() {
	}

	/**
	 * Every branch, default included, assigns a new AdError before returning, so the result is
	 * never null. For example, 200202 yields AdError(2002, …), while an unlisted value such as
	 * 12345 yields AdError(6000, …) whose message ends in "12345".
	 */
	public static AdError formatErrorCode(int errorCode) {
        // The null start value is overwritten on every path through the switch, so it never
        // reaches the caller.
        AdError error = null;
        switch (errorCode) {
            // 200201 and 200202 both report code 2002, the same code as the plain 2002 case below,
            // but each calls the decoder with its own argument.
            case 200201:
                // errorMsg is declared in this first case, and later cases assign the same
                // variable because all cases of a switch share one scope. If this case were moved
                // below another, the declaration would have to move with it or the code would not
                // compile.
                String errorMsg = StringDecoder.decodeString(new byte[0], 198);
                error = new AdError(2002, errorMsg);
                break;
            case 200202:
                errorMsg = StringDecoder.decodeString(new byte[0], 54);
                error = new AdError(2002, errorMsg);
                break;
            case 2002:
                // The two decoder helpers alternate across branches, and the same integer can go
                // to either one. Case 4001 calls ByteStringDecoder with 114, while case 100133
                // calls StringDecoder with 114. Swapping the helper in a branch can therefore
                // change its message even when the argument stays the same.
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 209);
                error = new AdError(2002, errorMsg);
                break;
            // The 1320xx codes are passed through unchanged as the AdError code.
            case 132005:
                errorMsg = StringDecoder.decodeString(new byte[0], 18);
                error = new AdError(132005, errorMsg);
                break;
            case 132007:
                errorMsg = StringDecoder.decodeString(new byte[0], 154);
                error = new AdError(132007, errorMsg);
                break;
            case 132008:
                errorMsg = StringDecoder.decodeString(new byte[0], 58);
                error = new AdError(132008, errorMsg);
                break;
            case 2003:
                errorMsg = StringDecoder.decodeString(new byte[0], 204);
                error = new AdError(2003, errorMsg);
                break;
            case 4017:
                errorMsg = StringDecoder.decodeString(new byte[0], 220);
                error = new AdError(4017, errorMsg);
                break;
            case 4014:
                errorMsg = StringDecoder.decodeString(new byte[0], 82);
                error = new AdError(4014, errorMsg);
                break;
            case 4015:
                errorMsg = StringDecoder.decodeString(new byte[0], 94);
                error = new AdError(4015, errorMsg);
                break;
            case 5022:
                errorMsg = StringDecoder.decodeString(new byte[0], 125);
                error = new AdError(5022, errorMsg);
                break;
            case 5018:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 200);
                error = new AdError(5018, errorMsg);
                break;
            case 5019:
                errorMsg = StringDecoder.decodeString(new byte[0], 187);
                error = new AdError(5019, errorMsg);
                break;
            case 5021:
                errorMsg = StringDecoder.decodeString(new byte[0], 159);
                error = new AdError(5021, errorMsg);
                break;
            // Plain 2001 and the sub-codes 200101, 200102 and 200103 all report 2001, so after
            // this point a caller can tell them apart only by their messages.
            case 2001:
                errorMsg = StringDecoder.decodeString(new byte[0], 121);
                error = new AdError(2001, errorMsg);
                break;
            case 200101:
                errorMsg = StringDecoder.decodeString(new byte[0], 169);
                error = new AdError(2001, errorMsg);
                break;
            case 200102:
                errorMsg = StringDecoder.decodeString(new byte[0], 32);
                error = new AdError(2001, errorMsg);
                break;
            case 200103:
                errorMsg = StringDecoder.decodeString(new byte[0], 236);
                error = new AdError(2001, errorMsg);
                break;
            // 3004 and 3005 fall through into this branch, so all three codes produce
            // AdError(3001) built from the same decoder call.
            case 3001:
            case 3004:
            case 3005:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 80);
                error = new AdError(3001, errorMsg);
                break;
            case 3002:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 36);
                error = new AdError(3002, errorMsg);
                break;
            case 3003:
                errorMsg = StringDecoder.decodeString(new byte[0], 79);
                error = new AdError(3003, errorMsg);
                break;
            case 4001:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 114);
                error = new AdError(4001, errorMsg);
                break;
            case 4002:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 142);
                error = new AdError(4002, errorMsg);
                break;
            case 4003:
                // Calls the same helper with the same argument as case 200202 above, although it
                // reports 4003 instead of 2002.
                errorMsg = StringDecoder.decodeString(new byte[0], 54);
                error = new AdError(4003, errorMsg);
                break;
            case 4004:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 223);
                error = new AdError(4004, errorMsg);
                break;
            case 4005:
                errorMsg = StringDecoder.decodeString(new byte[0], 212);
                error = new AdError(4005, errorMsg);
                break;
            case 4006:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 71);
                error = new AdError(4006, errorMsg);
                break;
            case 4007:
                errorMsg = StringDecoder.decodeString(new byte[0], 47);
                error = new AdError(4007, errorMsg);
                break;
            case 4008:
                errorMsg = StringDecoder.decodeString(new byte[0], 115);
                error = new AdError(4008, errorMsg);
                break;
            case 4009:
                errorMsg = StringDecoder.decodeString(new byte[0], 19);
                error = new AdError(4009, errorMsg);
                break;
            case 4011:
                errorMsg = StringDecoder.decodeString(new byte[0], 248);
                error = new AdError(4011, errorMsg);
                break;
            case 5001:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 112);
                error = new AdError(5001, errorMsg);
                break;
            case 5002:
                errorMsg = StringDecoder.decodeString(new byte[0], 42);
                error = new AdError(5002, errorMsg);
                break;
            case 5003:
                errorMsg = StringDecoder.decodeString(new byte[0], 207);
                error = new AdError(5003, errorMsg);
                break;
            case 5004:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 160);
                error = new AdError(5004, errorMsg);
                break;
            case 5005:
                errorMsg = StringDecoder.decodeString(new byte[0], 99);
                error = new AdError(5005, errorMsg);
                break;
            // 109506 is folded into 5005 and, further down, 109507 into 5009, each with a decoder
            // argument that differs from its family's own case.
            case 109506:
                errorMsg = StringDecoder.decodeString(new byte[0], 142);
                error = new AdError(5005, errorMsg);
                break;
            case 5006:
                errorMsg = StringDecoder.decodeString(new byte[0], 176);
                error = new AdError(5006, errorMsg);
                break;
            case 5007:
                errorMsg = StringDecoder.decodeString(new byte[0], 81);
                error = new AdError(5007, errorMsg);
                break;
            case 5008:
                errorMsg = StringDecoder.decodeString(new byte[0], 50);
                error = new AdError(5008, errorMsg);
                break;
            case 5009:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 245);
                error = new AdError(5009, errorMsg);
                break;
            case 109507:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 96);
                error = new AdError(5009, errorMsg);
                break;
            // 107034 shares this branch with 5010, so both produce AdError(5010) built from the
            // same decoder call.
            case 5010:
            case 107034:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 158);
                error = new AdError(5010, errorMsg);
                break;
            case 5011:
                errorMsg = StringDecoder.decodeString(new byte[0], 75);
                error = new AdError(5011, errorMsg);
                break;
            case 5012:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 165);
                error = new AdError(5012, errorMsg);
                break;
            case 5013:
                errorMsg = StringDecoder.decodeString(new byte[0], 183);
                error = new AdError(5013, errorMsg);
                break;
            case 5014:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 221);
                error = new AdError(5014, errorMsg);
                break;
            case 5024:
                errorMsg = StringDecoder.decodeString(new byte[0], 240);
                error = new AdError(5024, errorMsg);
                break;
            // Unlike the 2001 and 2002 families, these six-digit codes are not folded into a
            // shorter code and are reported as they came in.
            case 100133:
                errorMsg = StringDecoder.decodeString(new byte[0], 114);
                error = new AdError(100133, errorMsg);
                break;
            case 100135:
                errorMsg = StringDecoder.decodeString(new byte[0], 79);
                error = new AdError(100135, errorMsg);
                break;
            case 107009:
                errorMsg = StringDecoder.decodeString(new byte[0], 213);
                error = new AdError(107009, errorMsg);
                break;
            case 100136:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 223);
                error = new AdError(100136, errorMsg);
                break;
            case 107049:
                errorMsg = StringDecoder.decodeString(new byte[0], 137);
                error = new AdError(107049, errorMsg);
                break;
            case 107050:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 61);
                error = new AdError(107050, errorMsg);
                break;
            case 107011:
                errorMsg = StringDecoder.decodeString(new byte[0], 4);
                error = new AdError(107011, errorMsg);
                break;
            case 107030:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 220);
                error = new AdError(107030, errorMsg);
                break;
            case 107040:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 202);
                error = new AdError(107040, errorMsg);
                break;
            case 102006:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 77);
                error = new AdError(102006, errorMsg);
                break;
            case 107065:
                errorMsg = StringDecoder.decodeString(new byte[0], 43);
                error = new AdError(107065, errorMsg);
                break;
            // 107035 is reported as 4013, yet 4013 has no case here. Passing 4013 directly
            // therefore reaches the default branch and comes back as 6000.
            case 107035:
                errorMsg = StringDecoder.decodeString(new byte[0], 159);
                error = new AdError(4013, errorMsg);
                break;
            case 109502:
                errorMsg = StringDecoder.decodeString(new byte[0], 157);
                error = new AdError(109502, errorMsg);
                break;
            // 100159 is reported as 4016. Like 4013, 4016 has no case of its own and would fall to
            // the default branch if passed directly.
            case 100159:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 196);
                error = new AdError(4016, errorMsg);
                break;
            case 109512:
                errorMsg = StringDecoder.decodeString(new byte[0], 100);
                error = new AdError(109512, errorMsg);
                break;
            // All four sub-codes become 4001, but the original code is appended to the decoded
            // text. For 400103, the message ends in "400103", which is the only place the sub-code
            // survives. Case 4001 itself uses a different helper and argument and appends nothing.
            case 400101:
            case 400102:
            case 400103:
            case 400104:
                // String concatenation turns the int into decimal text, so the appended suffix is
                // the code exactly as it was passed in.
                errorMsg = StringDecoder.decodeString(new byte[0], 71) + errorCode;
                error = new AdError(4001, errorMsg);
                break;
            // This catches every code not listed above, including 0, negative values, 4013 and
            // 4016. Each one becomes AdError(6000) with the raw code appended, so -1 gives a
            // message ending in "-1".
            default:
                errorMsg = ByteStringDecoder.decodeString(new byte[0], 56) + errorCode;
                error = new AdError(6000, errorMsg);
        }
        // A single return after the switch works because every branch ends in break or, for
        // default, reaches the end of the switch with error already set.
        return error;
    }

}
