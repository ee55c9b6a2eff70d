/*
 * Keeps at most one instance per subclass in one static map; getInstance, synchronized on the
 * class, returns the cached object or creates one reflectively and caches it.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;

/*
	要求子类必须实现默认的构造方法
 */
public abstract class Singleton {

	public synchronized static <E extends Singleton> Singleton getInstance(Class<E> clazz){

		@SuppressWarnings("unchecked")
		Map<Class<E>, Singleton> instances = Instances.getInstances();

		Singleton instance = null;

		if (instances.containsKey(clazz)){
			instance = instances.get(clazz);
		}else {
			try {
				// If creation throws an access or instantiation error, null is returned and
				// nothing is cached, so the next call retries.
				instance = clazz.newInstance();
				instances.put(clazz, instance);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}

		return instance;
	}

	public static final class Instances {

		private static Map<Class<? extends Singleton>, Singleton> instances = new HashMap<>();

		private Instances() {}

		@SuppressWarnings("unchecked")
		public static Map getInstances(){
			return instances;
		}

	}

}
