package com.landetor.lt.common.util;

import java.lang.reflect.Field;

/**
 * Writes (private) fields of library objects that offer no setter.
 */
public class ClassUtil {

    /** Sets the field named name, declared on the object's class or a superclass; failures are ignored. */
    public static void setFieldValue(Object target, String name, Object value) {
        Field field = findField(target, name);
        if (field == null) {
            return;
        }
        try {
            field.set(target, value);
        } catch (Exception ignored) {
        }
    }

    /** The same for a float field (Field.set unboxes the value). */
    public static void setFieldFloatValue(Object target, String name, float value) {
        setFieldValue(target, name, value);
    }

    private static Field findField(Object target, String name) {
        for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
