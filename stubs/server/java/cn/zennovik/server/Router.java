// Server stand-in (test code): routes by path (case-insensitive) and by fixed params such as Action/lx
// ("/Ent/X.ashx?Action=Get"); routes with more conditions are tried first, then the bare path, then path prefixes.
package cn.zennovik.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Router {
    private static final class Route {
        final String spec;
        final Map<String, String> when = new LinkedHashMap<>();
        final Handler handler;

        Route(String spec, Handler handler) {
            this.spec = spec;
            this.handler = handler;
        }

        boolean matches(Req q) {
            for (Map.Entry<String, String> c : when.entrySet()) {
                if (!q.p(c.getKey()).equalsIgnoreCase(c.getValue())) return false;
            }
            return true;
        }
    }

    private final Map<String, List<Route>> byPath = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    /** Registers "path" or "path?name=value&name2=value2". The same route twice throws. */
    public void on(String spec, Handler handler) {
        int qm = spec.indexOf('?');
        String path = (qm < 0 ? spec : spec.substring(0, qm)).toLowerCase(Locale.ROOT);
        Route r = new Route(spec, handler);
        if (qm >= 0) {
            for (String pair : spec.substring(qm + 1).split("&")) {
                int eq = pair.indexOf('=');
                r.when.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        List<Route> list = byPath.computeIfAbsent(path, k -> new ArrayList<>());
        for (Route o : list) {
            if (o.when.size() == r.when.size() && lower(o.when).equals(lower(r.when))) {
                throw new IllegalStateException("route registered twice: " + spec + " (was " + o.spec + ")");
            }
        }
        list.add(r);
        list.sort((a, b) -> b.when.size() - a.when.size());
    }

    /** Every path starting with prefix (longest prefix wins). */
    public void prefix(String prefix, Handler handler) {
        if (prefixes.put(prefix.toLowerCase(Locale.ROOT), handler) != null) {
            throw new IllegalStateException("prefix registered twice: " + prefix);
        }
    }

    Handler find(Req q) {
        String path = q.path().toLowerCase(Locale.ROOT);
        List<Route> list = byPath.get(path);
        if (list != null) {
            for (Route r : list) if (r.matches(q)) return r.handler;
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : prefixes.get(best);
    }

    private static Map<String, String> lower(Map<String, String> m) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : m.entrySet()) {
            out.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().toLowerCase(Locale.ROOT));
        }
        return out;
    }
}
