package cn.stzp.framework.widget.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app: objects to JSON and back, by class or by a full generic type.
 */
public class GsonConvert {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
