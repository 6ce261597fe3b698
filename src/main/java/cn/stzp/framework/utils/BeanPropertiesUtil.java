package cn.stzp.framework.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanPropertiesUtil {

    /**
     * Copies the instance fields declared by the source's own class onto the target (an instance
     * of that class or a subclass). Fields of superclasses are left as the target has them, so a
     * message parsed from JSON fills in its data without replacing the message it is copied into.
     */
    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) return;
        Class<?> type = source.getClass();
        if (!type.isInstance(target)) {
            throw new IllegalArgumentException(target.getClass() + " is not a " + type);
        }
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) continue;
            try {
                field.setAccessible(true);
                field.set(target, field.get(source));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
