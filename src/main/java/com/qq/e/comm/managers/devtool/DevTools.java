/*
 * Stores a game URL only when the app's package name matches a decoded string, and hands it out
 * once through getDemoGameUrl.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.codec.strings.decode.core.StringDecoder;

public class DevTools {

  public String demoGameUrl = null;

  public String getDemoGameUrl() {
    String toReturn = demoGameUrl;
    // Clearing makes later calls return null until testDemoGame stores again.
    demoGameUrl = null;
    return toReturn;
  }

  // 包名匹配时保存游戏 url
  public void testDemoGame(Context context, String gameUrl) {
    // Null or empty URLs keep any stored URL.
    if (TextUtils.isEmpty(gameUrl)) {
      return;
    }
    boolean packageMatches =
        context.getPackageName().equals(StringDecoder.decodeString(new byte[] {}, 172));
    if (!packageMatches) {
      return;
    }
    demoGameUrl = gameUrl;
  }
}
