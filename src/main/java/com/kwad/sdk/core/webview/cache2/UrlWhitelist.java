/*
 * Holds a fixed list of URL strings, built once when the class loads, and answers exact-match
 * membership checks against it.
 */
package com.kwad.sdk.core.webview.cache2;

import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.impl.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class UrlWhitelist {

  /**
   * Filled only by the static initializer with fifteen entries and not changed afterwards, so
   * lookups scan this short list in order.
   */
  private static final List<String> whiteList;

  static {
    whiteList = new ArrayList<>();

    whiteList.add(StringDecoder.decode(new byte[]{}, 11));
    whiteList.add(StringResolver.resolve(new byte[]{}, 181));
    whiteList.add(StringResolver.resolve(new byte[]{}, 142));
    whiteList.add(StringResolver.resolve(new byte[]{}, 10));
    whiteList.add(StringResolver.resolve(new byte[]{}, 178));
    whiteList.add(StringResolver.resolve(new byte[]{}, 96));
    whiteList.add(StringDecoder.decode(new byte[]{}, 158));
    whiteList.add(StringDecoder.decode(new byte[]{}, 92));
    whiteList.add(StringDecoder.decode(new byte[]{}, 249));
    whiteList.add(StringDecoder.decode(new byte[]{}, 233));
    whiteList.add(StringDecoder.decode(new byte[]{}, 131));
    whiteList.add(StringDecoder.decode(new byte[]{}, 31));

    whiteList.add(StringResolver.resolve(new byte[]{}, 169));
    whiteList.add(StringResolver.resolve(new byte[]{}, 206));
    whiteList.add(StringResolver.resolve(new byte[]{}, 147));
  }

  public static boolean isInWhiteList(final String curUrl) {
    // Matching uses String.equals on the whole string, so a URL that differs only by a query
    // string, fragment or trailing slash is not found.
    return whiteList.contains(curUrl);
  }
}
