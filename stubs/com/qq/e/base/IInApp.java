// Stand-in for the Tencent GDT ad SDK: marks an activity shown inside the app for the SDK's ad placement.
package com.qq.e.base;

public interface IInApp {
}
