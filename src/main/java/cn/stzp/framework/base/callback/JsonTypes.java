package cn.stzp.framework.base.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads back the type a callback subclass gives its base, e.g. AppResponse&lt;ListResponse&lt;X&gt;&gt; from
 * {@code new AppJsonCallback<AppResponse<ListResponse<X>>>() {…}}, so Gson can build that type. A generic
 * subclass in between ({@code class MyCallback<T> extends OkGoJsonCallback<T>}) passes the type on.
 */
final class JsonTypes {
    private JsonTypes() {
    }

    static Type typeArgument(Class<?> subclass, Class<?> base) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = subclass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (!(parent instanceof ParameterizedType)) continue;
            ParameterizedType p = (ParameterizedType) parent;
            TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                Type arg = args[i];
                while (arg instanceof TypeVariable && bound.containsKey(arg)) arg = bound.get(arg);
                bound.put(vars[i], arg);
            }
            if (p.getRawType() == base) {
                Type type = bound.get(vars[0]);
                if (type instanceof TypeVariable) break;
                return type;
            }
        }
        throw new IllegalStateException(subclass.getName() + " does not name the type of its response");
    }
}
