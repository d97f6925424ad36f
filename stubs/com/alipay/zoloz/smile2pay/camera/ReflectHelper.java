package com.alipay.zoloz.smile2pay.camera;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Stand-in for the Zoloz SDK's reflection helper: sets hidden fields, calls hidden methods and
// constructors of framework classes.
final class ReflectHelper {
    static void setField(String className, Object target, String name, Object value) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    static Object invokeMethod(Object target, Method method, Object... args) throws Exception {
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    static Object newInstance(String className, Object... args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length != args.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < types.length && match; i++) {
                match = args[i] == null ? !types[i].isPrimitive() : types[i].isInstance(args[i]);
            }
            if (match) {
                c.setAccessible(true);
                return c.newInstance(args);
            }
        }
        throw new NoSuchMethodException(className + " constructor");
    }
}
