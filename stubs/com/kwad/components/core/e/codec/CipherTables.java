// Stand-in for the Kuaishou ad SDK (not part of this source): the substitution table of the id cipher: a
// byte permutation computed at load time.
package com.kwad.components.core.e.codec;

public final class CipherTables {
    public static final int[] SBOX = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            SBOX[i] = (i * 167 + 91) & 0xff;
        }
    }
}
