package com.zenvono.pay;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflection helpers for ZenvoNoSDK. A missing class, object or method gives null, so the facade's
 * calls do nothing while there is no proxy.
 */
public class Reflect {

	public static Class classFrom(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public static Object invokeStaticMethod(Class clazz, String methodName, Class[] paramTypes, Object[] paramValues) {
		return clazz == null ? null : invoke(clazz, null, methodName, paramTypes, paramValues);
	}

	public static Object invokeMethod(Object target, String methodName, Class[] paramTypes, Object[] paramValues) {
		return target == null ? null : invoke(target.getClass(), target, methodName, paramTypes, paramValues);
	}

	private static Object invoke(Class clazz, Object target, String methodName, Class[] paramTypes, Object[] paramValues) {
		try {
			return clazz.getMethod(methodName, paramTypes).invoke(target, paramValues);
		} catch (NoSuchMethodException | IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			// The proxy's own failure is the caller's to see.
			throw new RuntimeException(e.getCause());
		}
	}
}
