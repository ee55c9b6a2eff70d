package app.sdk.common.base.manager;

import java.util.HashMap;

/**
 * 各管理类的基类：getInstance(类) 给出该类唯一的实例，第一次取时创建
 */
public abstract class BaseManager {
    private static final HashMap<Class<?>, BaseManager> instances = new HashMap<>();

    protected BaseManager() {
    }

    public static synchronized BaseManager getInstance(Class<? extends BaseManager> type) {
        BaseManager manager = instances.get(type);
        if (manager == null) {
            try {
                manager = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            instances.put(type, manager);
        }
        return manager;
    }
}
