// Stand-in for the Tencent GDT ad SDK: marks an activity of the app (any) for the SDK's ad placement.
package com.qq.e.base;

public interface IBase {
}
