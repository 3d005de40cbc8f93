package oracle.communications.platform.persistence.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import oracle.communications.platform.persistence.Persistent;

/**
 * Stand-in for the inventory server's persistence: one in-memory store per JVM and the one generic
 * implementation of every entity interface. An entity is a proxy over a property map: getX/isX read,
 * setX writes, collection getters start as empty mutable collections and map getters as HashMap,
 * default methods run as written, equals and hashCode are identity. Writes are visible at once.
 */
public final class Store {

	private static final List<Object> objects = new ArrayList<Object>();

	private static final AtomicLong sequence = new AtomicLong(1000);

	private Store() {
	}

	/**
	 * Makes a new, not yet stored instance of an entity interface.
	 */
	public static <T> T make(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Entity(type)));
	}

	/**
	 * Stores an instance made by make: it gets an oid ("Kind-n") and a growing entityId.
	 */
	public static synchronized <T> T persist(T entity) {
		if (!objects.contains(entity)) {
			Entity e = entity(entity);
			long n = sequence.incrementAndGet();
			e.values.putIfAbsent("oid", e.type.getSimpleName() + "-" + n);
			e.values.putIfAbsent("entityId", n);
			objects.add(entity);
		}
		return entity;
	}

	public static <T> T create(Class<T> type) {
		return persist(make(type));
	}

	public static synchronized void remove(Object entity) {
		objects.remove(entity);
	}

	/**
	 * Every stored instance of the class, in the order they were stored.
	 */
	public static synchronized <T> List<T> all(Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Object o : objects) {
			if (type.isInstance(o)) {
				result.add(type.cast(o));
			}
		}
		return result;
	}

	public static synchronized Object byOid(String oid) {
		for (Object o : objects) {
			if (oid != null && oid.equals(entity(o).values.get("oid"))) {
				return o;
			}
		}
		return null;
	}

	/**
	 * The entity interface an instance was made for (a proxy's own class names no interface).
	 */
	public static Class<?> typeOf(Object entity) {
		return entity(entity).type;
	}

	/**
	 * Reads a property by name, as its getter would.
	 */
	public static Object get(Object entity, String property) {
		return entity(entity).values.get(property);
	}

	public static void set(Object entity, String property, Object value) {
		entity(entity).values.put(property, value);
	}

	public static boolean isEntity(Object o) {
		return o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Entity;
	}

	private static Entity entity(Object o) {
		return (Entity) Proxy.getInvocationHandler(o);
	}

	private static final class Entity implements InvocationHandler {

		private final Class<?> type;

		private final Map<String, Object> values = new HashMap<String, Object>();

		Entity(Class<?> type) {
			this.type = type;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			int count = args == null ? 0 : args.length;
			if (name.equals("equals") && count == 1) {
				return proxy == args[0];
			}
			if (name.equals("hashCode") && count == 0) {
				return System.identityHashCode(proxy);
			}
			if (name.equals("toString") && count == 0) {
				return type.getSimpleName() + "[" + values.get("oid") + ", id=" + values.get("id") + ", name=" + values.get("name") + "]";
			}
			if (method.isDefault()) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (name.equals("getEntityClass") && count == 0) {
				return type;
			}
			if (name.startsWith("set") && count == 1) {
				values.put(property(name.substring(3)), args[0]);
				return null;
			}
			String key = name.startsWith("get") ? property(name.substring(3)) : name.startsWith("is") ? property(name.substring(2)) : null;
			if (key == null || count != 0) {
				throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
			}
			Object value = values.get(key);
			if (value == null) {
				value = initial(method.getReturnType());
				if (value instanceof Collection || value instanceof Map) {
					values.put(key, value);
				}
			}
			return value;
		}

		private static String property(String s) {
			return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
		}

		private static Object initial(Class<?> c) {
			if (c == List.class || c == Collection.class) {
				return new ArrayList<Object>();
			}
			if (c == java.util.Set.class) {
				return new LinkedHashSet<Object>();
			}
			if (c == Map.class || c == HashMap.class) {
				return new HashMap<Object, Object>();
			}
			if (c == boolean.class) {
				return Boolean.FALSE;
			}
			if (c == int.class) {
				return 0;
			}
			if (c == long.class) {
				return 0L;
			}
			if (c == double.class) {
				return 0d;
			}
			if (c == float.class) {
				return 0f;
			}
			if (c == short.class) {
				return (short) 0;
			}
			return null;
		}
	}
}
