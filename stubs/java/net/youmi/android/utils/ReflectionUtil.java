/*
 * Plain stand-in for a class of the ad SDK, whose engine is a service that is not rebuilt here.
 * Loads classes and calls methods by name through Java reflection.
 */
package net.youmi.android.utils;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Class loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] argTypes, Object[] args)
            throws Exception {
        return invokeMethod(loadClass(className), methodName, argTypes, null, args);
    }

    public static Object invokeMethod(Class cls, String methodName, Class[] argTypes, Object target, Object[] args)
            throws Exception {
        Method method = cls.getDeclaredMethod(methodName, argTypes == null ? new Class[0] : argTypes);
        method.setAccessible(true);
        return method.invoke(target, args == null ? new Object[0] : args);
    }
}
