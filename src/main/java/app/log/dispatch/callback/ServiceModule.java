package app.log.dispatch.callback;

import android.util.SparseArray;

import java.util.HashMap;

/** 模块的服务表：服务接口 → 按序号登记的实现（由 ServiceLocator 读取） */
public interface ServiceModule {
    HashMap<Class, SparseArray<Object>> getMap();
}
