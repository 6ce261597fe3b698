package cn.stzp.framework.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapTransformUtils {

    /**
     * A bean's fields as form fields, named and filtered the way Gson writes them: null fields are
     * left out, numbers and booleans become their text, nested objects their JSON.
     */
    public static Map<String, String> BeanToMap(Object bean) {
        Map<String, String> map = new LinkedHashMap<>();
        if (bean == null) return map;
        JsonElement tree = new Gson().toJsonTree(bean);
        if (!tree.isJsonObject()) return map;
        JsonObject object = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) continue;
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
