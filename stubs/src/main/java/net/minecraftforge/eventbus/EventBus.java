// Plain stand-in for Forge's EventBus: listeners by event class (and superclasses), in registration order
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, Type generic, Consumer<Event> call) {}
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	// static @SubscribeEvent methods of a class, or instance ones of an object
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = isClass ? null : c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) {
				if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1)
					continue;
				m.setAccessible(true);
				Type p = m.getGenericParameterTypes()[0], g = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
				listeners.add(new Listener(m.getParameterTypes()[0], g instanceof ParameterizedType gp ? gp.getRawType() : g, e -> {
					try {
						m.invoke(isClass ? null : target, e);
					} catch (InvocationTargetException x) {
						if (x.getCause() instanceof Error er)
							throw er;
						throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
					} catch (IllegalAccessException x) {
						throw new RuntimeException(x);
					}
				}));
			}
	}

	/**
	 * Priority and receiveCanceled are ignored: listeners run in registration order, and a
	 * cancelled event reaches none of the later ones, whereas Forge orders listeners by priority
	 * and can deliver cancelled events.
	 */
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) { listeners.add(new Listener(type, null, (Consumer<Event>) consumer)); }

	public boolean post(Event event) {
		for (Listener l : listeners)
			if (l.type.isInstance(event) && (!(l.generic instanceof Class) || !(event instanceof GenericEvent<?> ge) || ge.getGenericType() == l.generic) && !event.isCanceled())
				l.call.accept(event);
		return event.isCanceled();
	}
}
