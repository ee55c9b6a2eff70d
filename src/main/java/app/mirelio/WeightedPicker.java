/*
 * Picks one entry from a JSON object that holds two parallel arrays: objects, and integer scores.
 * Each index is chosen with a chance proportional to its score, and two integer fields of the
 * chosen object come back as a Pair. Every failure ends as (-1, -1) after logging. That covers
 * mismatched lengths, a missing array (optJSONArray gives null, so length() throws), a bad parse
 * and a non-positive total.
 */
package app.mirelio;

import android.util.Pair;

import com.mv.bl.StringDecoder;

import app.util3.LogHelper;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {

    public static Pair<Integer, Integer> pickWeighted(String jsonData) {
        try {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 162),
                    StringDecoder.decodeString(new byte[]{}, 80) + jsonData);
            JSONObject json = new JSONObject(jsonData);
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 74), StringDecoder.decodeString(new byte[]{}, 2) + String.valueOf(json));
            JSONArray probArray = json.optJSONArray(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 138));
            JSONArray scoreArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 154));

            // Score i weighs object i, so the two arrays must line up index by index.
            if (probArray.length() == scoreArray.length()) {
                // Returning here skips the draw, since Random.nextInt(0) would throw.
                if (probArray.length() == 0) {
                    return new Pair<>(-1, -1);
                }
                // A lone entry is returned whatever its score is; either field that is absent
                // becomes -1.
                if (probArray.length() == 1) {
                    JSONObject item = probArray.getJSONObject(0);
                    return new Pair<>(item.optInt(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 130), -1), item.optInt(StringDecoder.decodeString(
                            new byte[]{71, 46, 66, 16, 97}, 182), -1));
                }
                // A total of zero, a negative total, or a sum that overflows int past its maximum
                // makes nextInt throw IllegalArgumentException, which ends in the catch below.
                int totalScore = 0;
                for (int i = 0; i < scoreArray.length(); i++) {
                    totalScore += scoreArray.getInt(i);
                }
                // Each entry's chance is its score over the total of all scores
                int randomPick = new Random().nextInt(totalScore);
                LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 242),
                        app.codec.strings.StringDecoder.decodeString(new byte[]{}, 57) + totalScore);
                LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(
                        new byte[]{47, 112, 118, 117, 114, 99, 83, 79, 57, 83, 104, 116, 84, 65, 51, 122, 55, 99, 55, 74, 75, 81, 61, 61, 10}, 38),
                        StringDecoder.decodeString(new byte[]{43, -106, 7, -17, 110, -35, 38, 23, -72, 50, -100, -65, 17, -50, 28, -85, 17, -87}, 183) + randomPick);
                // The cumulative walk maps the draw onto score ranges. For scores [2, 5, 3] the
                // total is 10 and randomPick lies in 0–9. Draws 0–1 pick index 0, 2–6 pick index 1
                // and 7–9 pick index 2.
                int currentScore = 0;
                for (int i2 = 0; i2 < scoreArray.length(); i2++) {
                    currentScore += scoreArray.getInt(i2);
                    // The strict comparison gives a zero score an empty range, so that entry is
                    // never chosen.
                    if (randomPick < currentScore) {
                        JSONObject item = probArray.getJSONObject(i2);
                        int bqId = item.optInt(StringDecoder.decodeString(new byte[]{}, 192), -1);

                        int intervalId = item.optInt(StringDecoder.decodeString(new byte[]{}, 6), -1);

                        LogHelper.debugWithTrace(StringDecoder.decodeString(
                                new byte[]{8, 109, 24, 91, 50, 120, 3, -34, -101, -70, -5, 5, 27, 56, 63, -33}, 91),
                                app.codec.strings.StringDecoder.decodeString(new byte[]{}, 48) + bqId);
                        LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(
                                new byte[]{72, 72, 107, 77, 84, 121, 90, 115, 70, 56, 113, 80, 114, 117, 56, 82, 68, 121, 119, 114, 121, 119, 61, 61, 10}, 249),
                                StringDecoder.decodeString(new byte[]{}, 180) + intervalId);
                        LogHelper.debugWithTrace(StringDecoder.decodeString(
                                new byte[]{96, 5, 112, 51, 90, 16, 107, -74, -13, -46, -109, 109, 115, 80, 87, -73}, 199),
                                StringDecoder.decodeString(new byte[]{}, 207) + i2);
                        LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(
                                new byte[]{52, 73, 88, 119, 115, 57, 113, 81, 54, 122, 90, 122, 85, 104, 80, 116, 56, 57, 68, 88, 78, 119, 61, 61, 10}, 135),
                                StringDecoder.decodeString(new byte[]{}, 230) + scoreArray.getInt(i2));
                        // The first element is the field read into bqId and the second is the one
                        // read into intervalId.
                        return new Pair<>(bqId, intervalId);
                    }
                }
                // With all scores non-negative the last running sum equals totalScore, which
                // exceeds randomPick, so this is reached only when some score is negative.
                return new Pair<>(-1, -1);
            }
            // The catch just below handles this at once, so a length mismatch reaches the caller
            // as (-1, -1).
            throw new Exception(app.codec.strings.StringDecoder.decodeString(new byte[]{116, 83, 105, 54, 85, 102, 108, 65, 116, 113, 85, 76, 103, 82, 85, 79, 111, 87, 87, 65, 47, 117, 118, 77, 105, 49, 81, 54, 121, 73, 76, 77, 67, 81, 72, 113, 99, 110, 57, 81, 10}, 250));
        } catch (Exception e) {
            // The caller gets the same (-1, -1) as for empty arrays, so it can't tell a failure
            // from an empty input.
            LogHelper.logDebugWithThrowable(StringDecoder.decodeString(new byte[]{}, 254),
                    StringDecoder.decodeString(new byte[]{}, 5) + e.getMessage(), e);
            return new Pair<>(-1, -1);
        }
    }
}
