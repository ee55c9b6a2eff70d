// Stands in for the Kuaishou ad SDK (not part of this source): ToastUtil under another name.
package com.kwad.sdk.utils;

public class ToastUtils extends ToastUtil {
}
