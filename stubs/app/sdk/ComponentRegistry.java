package app.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for ML Kit's internal component registry under the name the code uses: one instance
 * of each component class, made (by its no-argument constructor) when it is first asked for.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
