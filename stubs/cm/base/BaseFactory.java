package cm.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cm.base library's factory, shared with the wallpaper library: one instance
 * of each class it is asked for.
 */
public class BaseFactory {

    private static final BaseFactory INSTANCE = new BaseFactory();

    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static BaseFactory getInstance() {
        return INSTANCE;
    }

    public <T> T createInstance(Class<T> cls) {
        return cls.cast(instances.computeIfAbsent(cls, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(key.getName(), e);
            }
        }));
    }
}
