// Host stand-in: registers (META-INF/services/org.robolectric.internal.ShadowProvider) the shadows that stand in for
// ObjectBox's native library, which is not served for arm64 (only linux x86_64). They are used on every machine, so
// the store behaves the same everywhere. Each test starts with an empty in-memory store.
package cn.zennovik.server.objectbox;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ObjectBoxShadows implements ShadowProvider {
    private static final Class<?>[] SHADOWS = {
            ShadowNativeLibraryLoader.class, ShadowBoxStore.class, ShadowTransaction.class, ShadowCursor.class,
            ShadowQueryBuilder.class, ShadowQuery.class,
    };

    @Override
    public void reset(ClassTracker classTracker) {
        MemoryStore.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"io.objectbox"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        List<Map.Entry<String, String>> out = new ArrayList<>();
        for (Class<?> shadow : SHADOWS) {
            String target = shadow.getAnnotation(org.robolectric.annotation.Implements.class).className();
            out.add(new AbstractMap.SimpleImmutableEntry<>(target, shadow.getName()));
        }
        return out;
    }
}
