/*
 * Per-class singleton registry: the first request for a class builds it through its no-argument
 * constructor, and every later request returns that same object. WifiBroadcastTest reads
 * PasswordChecker from here to see the state the broadcasts changed.
 */
package core.lib.common.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates one instance of each class for the whole app, so their state lasts between screens.
 */
public class MyFactory {

    private static final MyFactory INSTANCE = new MyFactory();

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static MyFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking at once still get one instance; the map keys on the exact
     * class, so a subclass gets its own instance.
     */
    public synchronized <T> T createInstance(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            try {
                instance = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible no-argument constructor, or one that throws, surfaces
                // as an unchecked exception carrying the class name.
                throw new IllegalArgumentException(cls.getName(), e);
            }
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }
}
