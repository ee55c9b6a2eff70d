package com.qq.ads.comm.managers.plugin;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void refusesEveryPluginWithoutTheSdkKey() throws Exception {
        File plugin = File.createTempFile("gdt", ".jar");
        Files.write(plugin.toPath(), new byte[] {1, 2, 3});
        SignatureVerifier verifier = SignatureVerifier.getInstance();
        assertFalse(verifier.verifySignature("c2lnbmVk", "c2lnbmVk"));
        assertFalse(verifier.verifySignature("c2lnbmVk", ""));
        assertFalse(verifier.verifyFile("c2lnbmVk", plugin));
        assertFalse(verifier.verifyFile("c2lnbmVk", new File(plugin.getPath() + ".missing")));
    }
}
