package app.core.router.api.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** 模块的服务表：服务接口 → 按序号登记的实现（由 ServiceLocator 读取） */
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
