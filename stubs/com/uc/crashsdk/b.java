// Stand-in for the UC crash SDK's state class b (com.uc.crashsdk; its native library can't load on a JVM):
// d_3 tells whether the native crash library is loaded. Here it never is, so the SDK's log goes through Java.
package com.uc.crashsdk;

public class b {
    public static boolean d_3;
}
