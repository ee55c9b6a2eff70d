// Stand-in for the Pangle (CSJ) ad SDK: an image of an ad (the stand-in's ads carry no image address).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
