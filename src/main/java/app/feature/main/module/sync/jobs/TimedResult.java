/*
 * Holds an immutable pair of a timestamp and a boolean outcome, which Gson reads and writes under
 * the names "time" and "result" and Java serialisation can also store. Equality, hashing and
 * copying all work on both fields, and getElapsedMillis measures the pair's age against the system
 * clock.
 */
package app.feature.main.module.sync.jobs;

import com.google.gson.annotations.SerializedName;
import com.mv.bl.StringDecoder;

import app.util.text.codec.impl.TextDecoder;

import java.io.Serializable;

public final class TimedResult implements Serializable {
   @SerializedName("result")
   private final boolean result;
   @SerializedName("time")
   private final long time;

   /**
    * Takes time before result, the reverse of the field declaration order; copy and the component
    * methods follow this argument order.
    */
   public TimedResult(long time, boolean result) {
      this.result = result;
      this.time = time;
   }

   /**
    * Bit 1 of mask keeps the source time and bit 2 keeps the source result; mask 3 ignores both
    * passed values and yields an equal copy, while mask 2 with time 500 keeps the result and sets
    * time to 500.
    */
   public static TimedResult copy$default(TimedResult source, long time, boolean result, int mask, Object unused) {
      if ((mask & 1) != 0) {
         time = source.time;
      }

      if ((mask & 2) != 0) {
         result = source.result;
      }

      return source.copy(time, result);
   }

   public final long component1() {
      return this.time;
   }

   public final boolean component2() {
      return this.result;
   }

   public final TimedResult copy(long time, boolean result) {
      return new TimedResult(time, result);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TimedResult) {
            TimedResult that = (TimedResult)other;
            if (this.time == that.time && this.result == that.result) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int timeHash = Long.hashCode(this.time);
      int resultHash = this.result ? 1 : 0;
      // For time 10 and result true this gives 10 * 31 + 1 = 311.
      return timeHash * 31 + resultHash;
   }

   public String toString() {
      return StringDecoder.decodeString(new byte[]{}, 75) + this.time + TextDecoder.decode(new byte[]{}, 144) + this.result + ')';
   }

   public final boolean getResult() {
      return this.result;
   }

   public final long getTime() {
      return this.time;
   }

   /**
    * Negative when the stored time lies ahead of the current clock.
    */
   public final long getElapsedMillis() {
      return System.currentTimeMillis() - this.time;
   }
}
