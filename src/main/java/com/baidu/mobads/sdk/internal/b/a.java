/*
 * Answers resource-lookup events from an ad event channel. A listener receives an IOAdEvent, reads
 * a string key from the event's data map, and picks a lookup method by the event's type string. It
 * then writes the resulting Integer resource id, or null, back into that same map under a result
 * key. The caller gets its answer by reading the map it passed in after run returns, so that map
 * has to accept puts. Only the first lookup method holds entries, each an equals test against a
 * decoded string that returns an int constant from the imported R.drawable class.
 */
package com.baidu.mobads.sdk.internal.b;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.mv.bl.TextDecoder;
import app.codec.strings.runtime.decode.StringDecoder;

import java.util.Map;

/**
 * Keeps no instance fields, so all state for a call lives in the event's data map, and the only
 * side effect of run is one put into that map.
 */
public class a implements IOAdEventListener {
   /**
    * Holds string constants computed by the two decoders. They sit in a static nested class, so
    * they are decoded when a_2 is first initialized, which the JVM does on first access to one of
    * its fields, not when the outer class loads. The lookups in run and a(String) decode their own
    * strings inline on each call instead of reading these fields.
    */
   public static class a_2 {
      /**
       * These fields are static final but set by method calls, so they are not compile-time
       * constants. Java therefore does not inline them into other classes, and a changed value
       * reaches readers without recompiling them.
       */
      public static final String a = StringDecoder.decodeString(new byte[]{}, 88);
      public static final String b = TextDecoder.decodeString(new byte[]{}, 19);
      public static final String c = TextDecoder.decodeString(new byte[]{}, 246);
      public static final String d = StringDecoder.decodeString(new byte[]{}, 189);
      public static final String e = StringDecoder.decodeString(new byte[]{}, 191);
      public static final String f = TextDecoder.decodeString(new byte[]{}, 56);
      public static final String g = TextDecoder.decodeString(new byte[]{}, 106);
      public static final String h = TextDecoder.decodeString(new byte[]{}, 54);
      public static final String i = StringDecoder.decodeString(new byte[]{}, 14);
      public static final String j = TextDecoder.decodeString(new byte[]{}, 246);
      public static final String k = StringDecoder.decodeString(new byte[]{}, 229);
      public static final String l = TextDecoder.decodeString(new byte[]{}, 253);
      public static final String m = TextDecoder.decodeString(new byte[]{}, 209);
      public static final String n = TextDecoder.decodeString(new byte[]{}, 101);
      public static final String o = StringDecoder.decodeString(new byte[]{}, 154);
      public static final String p = TextDecoder.decodeString(new byte[]{}, 94);
      public static final String q = TextDecoder.decodeString(new byte[]{}, 196);
      public static final String r = StringDecoder.decodeString(new byte[]{}, 126);
      public static final String s = TextDecoder.decodeString(new byte[]{}, 105);
      public static final String t = TextDecoder.decodeString(new byte[]{}, 196);
      public static final String u = StringDecoder.decodeString(new byte[]{}, 159);
      public static final String v = TextDecoder.decodeString(new byte[]{}, 114);
      public static final String w = StringDecoder.decodeString(new byte[]{}, 173);
      public static final String x = TextDecoder.decodeString(new byte[]{}, 86);
      public static final String y = StringDecoder.decodeString(new byte[]{}, 108);
      public static final String z = TextDecoder.decodeString(new byte[]{}, 198);
      public static final String A = TextDecoder.decodeString(new byte[]{}, 217);
      public static final String B = TextDecoder.decodeString(new byte[]{}, 80);
      public static final String C = StringDecoder.decodeString(new byte[]{}, 62);
      public static final String D = StringDecoder.decodeString(new byte[]{}, 221);
      public static final String E = StringDecoder.decodeString(new byte[]{}, 210);
      public static final String F = TextDecoder.decodeString(new byte[]{}, 58);
      public static final String G = StringDecoder.decodeString(new byte[]{}, 19);
      public static final String H = StringDecoder.decodeString(new byte[]{}, 240);
      public static final String I = TextDecoder.decodeString(new byte[]{}, 40);
      public static final String J = TextDecoder.decodeString(new byte[]{}, 210);
      public static final String K = TextDecoder.decodeString(new byte[]{}, 56);
      public static final String L = StringDecoder.decodeString(new byte[]{}, 230);
      public static final String M = TextDecoder.decodeString(new byte[]{}, 31);
      public static final String N = StringDecoder.decodeString(new byte[]{}, 21);
      public static final String O = TextDecoder.decodeString(new byte[]{}, 124);
      public static final String P = StringDecoder.decodeString(new byte[]{}, 232);
      public static final String Q = StringDecoder.decodeString(new byte[]{}, 158);
      public static final String R = StringDecoder.decodeString(new byte[]{}, 104);
      public static final String S = TextDecoder.decodeString(new byte[]{}, 36);
      public static final String T = TextDecoder.decodeString(new byte[]{}, 192);
      public static final String U = StringDecoder.decodeString(new byte[]{}, 216);
      public static final String V = StringDecoder.decodeString(new byte[]{}, 93);
      public static final String W = StringDecoder.decodeString(new byte[]{}, 44);
      public static final String X = TextDecoder.decodeString(new byte[]{}, 9);
      public static final String Y = StringDecoder.decodeString(new byte[]{}, 253);
      public static final String Z = TextDecoder.decodeString(new byte[]{}, 23);
      public static final String aa = TextDecoder.decodeString(new byte[]{}, 113);
      public static final String ab = StringDecoder.decodeString(new byte[]{}, 165);
      public static final String ac = TextDecoder.decodeString(new byte[]{}, 37);
      public static final String ad = StringDecoder.decodeString(new byte[]{}, 175);
      public static final String ae = StringDecoder.decodeString(new byte[]{}, 35);
      public static final String af = TextDecoder.decodeString(new byte[]{}, 138);
      public static final String ag = TextDecoder.decodeString(new byte[]{}, 240);
      public static final String ah = StringDecoder.decodeString(new byte[]{}, 27);
      public static final String ai = StringDecoder.decodeString(new byte[]{}, 127);
      public static final String aj = TextDecoder.decodeString(new byte[]{}, 217);
      public static final String ak = TextDecoder.decodeString(new byte[]{}, 33);
      public static final String al = StringDecoder.decodeString(new byte[]{}, 129);
      public static final String am = TextDecoder.decodeString(new byte[]{}, 37);
      public static final String an = StringDecoder.decodeString(new byte[]{}, 86);
      public static final String ao = StringDecoder.decodeString(new byte[]{}, 142);
      public static final String ap = StringDecoder.decodeString(new byte[]{}, 193);
      public static final String aq = TextDecoder.decodeString(new byte[]{}, 180);
      public static final String ar = TextDecoder.decodeString(new byte[]{}, 38);
      public static final String as = StringDecoder.decodeString(new byte[]{}, 7);
      public static final String at = StringDecoder.decodeString(new byte[]{}, 108);
      public static final String au = StringDecoder.decodeString(new byte[]{}, 242);
      public static final String av = TextDecoder.decodeString(new byte[]{}, 161);
      public static final String aw = StringDecoder.decodeString(new byte[]{}, 155);
      public static final String ax = StringDecoder.decodeString(new byte[]{}, 106);
      public static final String ay = TextDecoder.decodeString(new byte[]{}, 251);
      public static final String az = TextDecoder.decodeString(new byte[]{}, 34);
      public static final String aA = StringDecoder.decodeString(new byte[]{}, 188);
      public static final String aB = StringDecoder.decodeString(new byte[]{}, 176);
      public static final String aC = TextDecoder.decodeString(new byte[]{}, 179);
      public static final String aD = TextDecoder.decodeString(new byte[]{}, 178);
      public static final String aE = StringDecoder.decodeString(new byte[]{}, 198);
      public static final String aF = StringDecoder.decodeString(new byte[]{}, 252);
   }

   // Looks up the resource id for the key in the event data by event type and stores the result (or null) back into the data.
   @Override
   public void run(IOAdEvent event) {
      // A null event is ignored, so nothing is written and no exception is thrown.
      if (event != null) {
         String type = event.getType();
         // The data map is both input and output: the key is read from it and the result is
         // written into it below. It must be non-null, since a null map fails on the get below
         // with a NullPointerException, and it must support put.
         Map<String, Object> data = event.getData();
         // The cast assumes the value under the key entry is a String; any other type throws
         // ClassCastException here, before any result is written. A missing entry gives null,
         // which causes no error later because every comparison calls equals on the decoded string
         // rather than on the key.
         String key = (String) data.get(StringDecoder.decodeString(new byte[]{}, 136));
         // Starts as null so that an event type matching none of the branches still ends with null
         // being stored as the result.
         Integer integer = null;
         // Event types are tested in order and at most one branch runs. Putting the decoded string
         // on the left of equals means a null type matches nothing instead of throwing.
         if (TextDecoder.decodeString(new byte[]{}, 66).equals(type)) {
            // The first type routes to the drawable table in a(String), the only lookup here that
            // can return a non-null id.
            integer = this.a(key);
         } else if (TextDecoder.decodeString(new byte[]{}, 222).equals(type)) {
            // b, c and d return null for every key, so events routed to them end with null stored
            // as the result, the same outcome as an unknown type.
            integer = this.b(key);
         } else if (StringDecoder.decodeString(new byte[]{}, 173).equals(type)) {
            integer = this.c(key);
         } else if (TextDecoder.decodeString(new byte[]{}, 48).equals(type)) {
            integer = this.d(key);
         }

         // The put runs whenever the event is non-null, so it overwrites any value already held
         // under the result key even when the lookup found nothing. An unknown key and an unknown
         // type both leave null here, so this value alone does not show which of the two occurred.
         data.put(TextDecoder.decodeString(new byte[]{}, 152), integer);
      }

   }

   // Maps a resource key to its drawable id, or null when the key is unknown.
   private Integer a(String key) {
      // The chain is tested top to bottom and returns on the first equal string, so if a key could
      // match two branches, the earlier one decides the result. Each test decodes its comparison
      // string anew, so looking up a key near the end costs one decode per preceding branch.
      if (StringDecoder.decodeString(new byte[]{}, 196).equals(key)) {
         // R.drawable fields are int ids generated by the Android resource build. Returning one
         // here autoboxes it to Integer, which is what lets null stand for no match.
         return R.drawable.bd_bg_blur_white;
      } else if (StringDecoder.decodeString(new byte[]{}, 214).equals(key)) {
         return R.drawable.bd_bg_app_icon;
      } else if (TextDecoder.decodeString(new byte[]{}, 135).equals(key)) {
         return R.drawable.bd_bg_hot_recommendation;
      } else if (TextDecoder.decodeString(new byte[]{}, 120).equals(key)) {
         return R.drawable.bd_bg_black_round_rectangle;
      } else if (StringDecoder.decodeString(new byte[]{}, 194).equals(key)) {
         return R.drawable.bd_bg_red_rect;
      } else if (StringDecoder.decodeString(new byte[]{}, 106).equals(key)) {
         return R.drawable.bd_bg_red_circle;
      } else if (TextDecoder.decodeString(new byte[]{}, 72).equals(key)) {
         return R.drawable.bd_bg_red_ribbon_rect;
      } else if (TextDecoder.decodeString(new byte[]{}, 250).equals(key)) {
         return R.drawable.bd_bg_red_ribbon_circle;
      } else if (StringDecoder.decodeString(new byte[]{}, 181).equals(key)) {
         return R.drawable.bd_ic_video_play;
      } else if (StringDecoder.decodeString(new byte[]{}, 205).equals(key)) {
         return R.drawable.bd_ic_stars;
      } else if (TextDecoder.decodeString(new byte[]{}, 12).equals(key)) {
         return R.drawable.bd_ic_fallback;
      } else if (StringDecoder.decodeString(new byte[]{}, 217).equals(key)) {
         return R.drawable.bd_ic_guide_circle;
      } else if (StringDecoder.decodeString(new byte[]{}, 188).equals(key)) {
         return R.drawable.bd_ic_guide_finger;
      } else if (TextDecoder.decodeString(new byte[]{}, 0).equals(key)) {
         return R.drawable.bd_ic_white_play;
      } else if (StringDecoder.decodeString(new byte[]{}, 193).equals(key)) {
         return R.drawable.bd_ic_white_pause;
      } else if (TextDecoder.decodeString(new byte[]{}, 222).equals(key)) {
         return R.drawable.bd_ic_white_apo;
      } else if (StringDecoder.decodeString(new byte[]{}, 80).equals(key)) {
         return R.drawable.bd_ic_white_dl;
      } else if (TextDecoder.decodeString(new byte[]{}, 181).equals(key)) {
         return R.drawable.bd_ic_white_link;
      } else if (TextDecoder.decodeString(new byte[]{}, 98).equals(key)) {
         return R.drawable.bd_ic_white_fullscreen_shrink;
      } else if (TextDecoder.decodeString(new byte[]{}, 213).equals(key)) {
         return R.drawable.bd_ic_white_fullscreen_stretch;
      } else if (TextDecoder.decodeString(new byte[]{}, 231).equals(key)) {
         return R.drawable.bd_ic_black_cross;
      } else if (TextDecoder.decodeString(new byte[]{}, 59).equals(key)) {
         return R.drawable.bd_ic_white_cross_dark_round;
      } else if (StringDecoder.decodeString(new byte[]{}, 221).equals(key)) {
         return R.drawable.bd_rsp_big_red_heart;
      } else if (TextDecoder.decodeString(new byte[]{}, 189).equals(key)) {
         return R.drawable.bd_rsp_small_red_heart;
      } else if (StringDecoder.decodeString(new byte[]{}, 239).equals(key)) {
         return R.drawable.bd_ic_gray_cross;
      } else if (StringDecoder.decodeString(new byte[]{}, 26).equals(key)) {
         return R.drawable.bd_ic_light_gray_cross;
      } else if (TextDecoder.decodeString(new byte[]{}, 219).equals(key)) {
         return R.drawable.bd_ic_white_cross;
      } else if (TextDecoder.decodeString(new byte[]{}, 31).equals(key)) {
         return R.drawable.bd_ic_gray_complaints;
      } else if (TextDecoder.decodeString(new byte[]{}, 80).equals(key)) {
         return R.drawable.bd_ic_gray_low_quality;
      } else if (TextDecoder.decodeString(new byte[]{}, 13).equals(key)) {
         return R.drawable.bd_ic_gray_repeat;
      } else if (TextDecoder.decodeString(new byte[]{}, 53).equals(key)) {
         return R.drawable.bd_ic_gray_unlike;
      } else if (TextDecoder.decodeString(new byte[]{}, 144).equals(key)) {
         return R.drawable.bd_ic_white_ad_logo_gray_bg;
      } else if (StringDecoder.decodeString(new byte[]{}, 121).equals(key)) {
         return R.drawable.bd_ic_white_bqt_logo_gray_bg;
      } else if (TextDecoder.decodeString(new byte[]{}, 210).equals(key)) {
         return R.drawable.bd_ic_white_shake_gesture;
      } else if (TextDecoder.decodeString(new byte[]{}, 6).equals(key)) {
         return R.drawable.bd_ic_arrow_up;
      } else if (StringDecoder.decodeString(new byte[]{}, 161).equals(key)) {
         return R.drawable.bd_ic_blue_no_ad;
      } else if (TextDecoder.decodeString(new byte[]{}, 18).equals(key)) {
         return R.drawable.bd_ic_fallback_gray;
      } else if (StringDecoder.decodeString(new byte[]{}, 219).equals(key)) {
         return R.drawable.bd_ic_gift_box;
      } else if (StringDecoder.decodeString(new byte[]{}, 11).equals(key)) {
         return R.drawable.bd_ic_gift_ribbon;
      } else if (StringDecoder.decodeString(new byte[]{}, 178).equals(key)) {
         return R.drawable.bd_ic_gold_star;
      } else if (TextDecoder.decodeString(new byte[]{}, 222).equals(key)) {
         return R.drawable.bd_ic_gray_left_quot;
      } else if (StringDecoder.decodeString(new byte[]{}, 105).equals(key)) {
         return R.drawable.bd_ic_gray_right_quot;
      } else if (StringDecoder.decodeString(new byte[]{}, 29).equals(key)) {
         return R.drawable.bd_ic_gray_star;
      } else if (StringDecoder.decodeString(new byte[]{}, 79).equals(key)) {
         return R.drawable.bd_ic_half_gold_star;
      } else if (TextDecoder.decodeString(new byte[]{}, 64).equals(key)) {
         return R.drawable.bd_ic_orange_cross;
      } else if (TextDecoder.decodeString(new byte[]{}, 29).equals(key)) {
         return R.drawable.bd_ic_twist_phone;
      } else if (TextDecoder.decodeString(new byte[]{}, 178).equals(key)) {
         return R.drawable.bd_ic_white_ad_logo;
      } else if (TextDecoder.decodeString(new byte[]{}, 18).equals(key)) {
         return R.drawable.bd_ic_white_answer_error;
      } else if (StringDecoder.decodeString(new byte[]{}, 169).equals(key)) {
         return R.drawable.bd_ic_white_answer_right;
      } else if (TextDecoder.decodeString(new byte[]{}, 227).equals(key)) {
         return R.drawable.bd_ic_white_cross_in_circle;
      } else if (TextDecoder.decodeString(new byte[]{}, 199).equals(key)) {
         return R.drawable.bd_ic_black_arrow_left;
      } else if (StringDecoder.decodeString(new byte[]{}, 67).equals(key)) {
         return R.drawable.bd_ic_black_three_points;
      } else if (StringDecoder.decodeString(new byte[]{}, 228).equals(key)) {
         return R.drawable.bd_ic_gray_ad;
      } else if (TextDecoder.decodeString(new byte[]{}, 58).equals(key)) {
         return R.drawable.bd_ic_gray_ad_logo;
      } else if (TextDecoder.decodeString(new byte[]{}, 159).equals(key)) {
         return R.drawable.bd_ic_gray_bqt_logo;
      } else if (StringDecoder.decodeString(new byte[]{}, 32).equals(key)) {
         return R.drawable.bd_ic_gray_cross_black_round;
      } else if (TextDecoder.decodeString(new byte[]{}, 154).equals(key)) {
         return R.drawable.bd_ic_gray_cross_white_oval;
      } else if (StringDecoder.decodeString(new byte[]{}, 110).equals(key)) {
         return R.drawable.bd_ic_gray_logo;
      } else if (StringDecoder.decodeString(new byte[]{}, 245).equals(key)) {
         return R.drawable.bd_ic_slide_arrow_duplicate;
      } else if (StringDecoder.decodeString(new byte[]{}, 186).equals(key)) {
         return R.drawable.bd_ic_slide_arrow_point;
      } else if (TextDecoder.decodeString(new byte[]{}, 100).equals(key)) {
         return R.drawable.bd_ic_white_ad_gray_bg;
      } else if (TextDecoder.decodeString(new byte[]{}, 139).equals(key)) {
         return R.drawable.bd_ic_white_arrow_left;
      } else if (StringDecoder.decodeString(new byte[]{}, 64).equals(key)) {
         return R.drawable.bd_ic_white_arrow_right;
      } else if (StringDecoder.decodeString(new byte[]{}, 254).equals(key)) {
         return R.drawable.bd_ic_white_bqt_gray_bg;
      } else if (TextDecoder.decodeString(new byte[]{}, 37).equals(key)) {
         return R.drawable.bd_ic_white_bqt_logo;
      } else if (StringDecoder.decodeString(new byte[]{}, 200).equals(key)) {
         return R.drawable.bd_ic_white_comments;
      } else if (StringDecoder.decodeString(new byte[]{}, 249).equals(key)) {
         return R.drawable.bd_ic_white_cross_circle_shadow;
      } else if (StringDecoder.decodeString(new byte[]{}, 101).equals(key)) {
         return R.drawable.bd_ic_white_finger_shadow;
      } else if (TextDecoder.decodeString(new byte[]{}, 212).equals(key)) {
         return R.drawable.bd_ic_white_logo;
      } else if (TextDecoder.decodeString(new byte[]{}, 220).equals(key)) {
         return R.drawable.bd_ic_white_logo_gray_bg;
      } else if (TextDecoder.decodeString(new byte[]{}, 86).equals(key)) {
         return R.drawable.bd_ic_white_pause_gray_round;
      } else if (StringDecoder.decodeString(new byte[]{}, 197).equals(key)) {
         return R.drawable.bd_ic_white_replay;
      } else if (TextDecoder.decodeString(new byte[]{}, 252).equals(key)) {
         return R.drawable.bd_ic_white_replay_gray_round;
      } else if (TextDecoder.decodeString(new byte[]{}, 104).equals(key)) {
         return R.drawable.bd_ic_white_speed075;
      } else if (TextDecoder.decodeString(new byte[]{}, 115).equals(key)) {
         return R.drawable.bd_ic_white_speed100;
      } else if (TextDecoder.decodeString(new byte[]{}, 173).equals(key)) {
         return R.drawable.bd_ic_white_speed125;
      } else if (StringDecoder.decodeString(new byte[]{}, 192).equals(key)) {
         return R.drawable.bd_ic_white_speed150;
      } else if (StringDecoder.decodeString(new byte[]{}, 255).equals(key)) {
         return R.drawable.bd_ic_white_speed175;
      } else if (StringDecoder.decodeString(new byte[]{}, 179).equals(key)) {
         return R.drawable.bd_ic_white_speed200;
      } else if (TextDecoder.decodeString(new byte[]{}, 136).equals(key)) {
         return R.drawable.bd_ic_white_three_points;
      } else if (StringDecoder.decodeString(new byte[]{}, 71).equals(key)) {
         return R.drawable.bd_ic_white_voice;
      } else if (StringDecoder.decodeString(new byte[]{}, 36).equals(key)) {
         return R.drawable.bd_ic_white_voice_mute;
      } else if (StringDecoder.decodeString(new byte[]{}, 162).equals(key)) {
         // An entry is added by inserting another else-if with a decoded key and an R.drawable id.
         // The referenced drawable must exist in the resource set, or the R.drawable field will
         // not compile.
         return R.drawable.bd_ic_yellow_dl_black_bg;
      } else if (TextDecoder.decodeString(new byte[]{}, 39).equals(key)) {
         return R.drawable.bd_ic_yellow_lp_black_bg;
      } else {
         // Reached when no comparison matches, which includes a null key, because equals with a
         // null argument returns false.
         return null;
      }
   }

   /**
    * Ignores its argument and returns null for any input, null included, so run stores null for
    * the second event type.
    */
   private Integer b(String key) {
      return null;
   }

   /**
    * Like b, returns null whatever the key; run calls it only when the type equals the third
    * decoded string and neither earlier one matched.
    */
   private Integer c(String key) {
      return null;
   }

   /**
    * Same as c: no key yields an id, so the fourth event type always ends with a null result in
    * the data map.
    */
   private Integer d(String key) {
      return null;
   }
}
