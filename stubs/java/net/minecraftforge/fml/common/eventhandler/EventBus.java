// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    /** Subscribes each public @SubscribeEvent method of the object that takes one event. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            // A handler with other than one parameter is skipped here; Forge's register throws.
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
                targets.add(target);
                methods.add(method);
            }
        }
    }

    /** The host's part: a new game starts with no subscribers. */
    public void clear() {
        targets.clear();
        methods.clear();
    }

    /** Calls each subscriber whose parameter takes the event; true when it was cancelled. */
    public boolean post(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            Method method = methods.get(i);
            // Later subscribers still run after a cancel; Forge skips them unless they receive
            // cancelled events.
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            Type param = method.getGenericParameterTypes()[0];
            if (event instanceof GenericEvent && param instanceof ParameterizedType
                    && ((ParameterizedType) param).getActualTypeArguments()[0] != ((GenericEvent<?>) event).getGenericType()) {
                continue;
            }
            try {
                method.invoke(targets.get(i), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
