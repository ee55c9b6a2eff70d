// Stand-in for the Tencent GDT ad SDK: marks the app's start activity for the SDK's ad placement.
package com.qq.e.base;

public interface IStart {
}
