// Server stand-in (test code): the app's own server is not available, so this in-process HTTP server (JDK HttpServer
// + Gson, loopback, free port) answers its endpoints from an in-memory store. One per JVM: it always runs in the
// system class loader; a copy of this class loaded by a Robolectric sandbox forwards its static calls there.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The setting AppConfig reads once, when it is initialised. */
    static final String PROPERTY = "app.server";

    private static String url;
    private static Store store;
    private static Router router;

    private StubServer() {
    }

    /** One line per area. */
    private static void register(Router r) {
        WebEndpoints.register(r);
        CompanyEndpoints.register(r);
        StartEndpoints.register(r);
        AccountEndpoints.register(r);
        HomeEndpoints.register(r);
        JobEndpoints.register(r);
        ResumeEndpoints.register(r);
        SearchEndpoints.register(r);
        ServicesEndpoints.register(r);
        ManageEndpoints.register(r);
        ChatEndpoints.register(r);
        InviteEndpoints.register(r);
        MeEndpoints.register(r);
        BiddingEndpoints.register(r);
        DiscoveryEndpoints.register(r);
    }

    /** Starts the server once per JVM, points the app at it (System property app.server) and returns its base URL. */
    public static synchronized String start() {
        Class<?> home = home();
        if (home != null) {
            return (String) forward(home, "start");
        }
        if (url == null) {
            startHere();
        }
        return url;
    }

    /** Test code: the store back to the seed (same server, same URL). */
    public static void reset() {
        Class<?> home = home();
        if (home != null) {
            forward(home, "reset");
            return;
        }
        start();
        FAIL_NEXT.clear();
        store.reset();
    }

    /** Test code only: marks an order paid (the stand-in itself never does). Returns false for an unknown order. */
    public static boolean setPaid(String orderNum) {
        Class<?> home = home();
        if (home != null) return (Boolean) forward(home, "setPaid", orderNum);
        start();
        synchronized (store) {
            return store.setPaid(orderNum);
        }
    }

    /** Test code: the last SMS code "sent" to a (plain) mobile number, or "". */
    public static String smsCode(String mobile) {
        Class<?> home = home();
        if (home != null) return (String) forward(home, "smsCode", mobile);
        start();
        return Store.str(store.find("smsCodes", "Mobile", mobile), "Code");
    }

    /** Test code: a table as JSON array text. */
    public static String rows(String table) {
        Class<?> home = home();
        if (home != null) return (String) forward(home, "rows", table);
        start();
        synchronized (store) {
            JsonArray a = new JsonArray();
            for (JsonObject r : store.table(table)) a.add(r);
            return a.toString();
        }
    }

    /** Test code: adds a row (JSON object text) to a table; returns it. */
    public static String insert(String table, String json) {
        Class<?> home = home();
        if (home != null) return (String) forward(home, "insert", table, json);
        start();
        return store.insert(table, JsonParser.parseString(json).getAsJsonObject()).toString();
    }

    /**
     * Test code only: a change the server's staff make (e.g. a company reviewed): the fields of json (object text) are
     * set on the row of table whose field is value.
     */
    public static void update(String table, String field, String value, String json) {
        Class<?> home = home();
        if (home != null) {
            forward(home, "update", table, field, value, json);
            return;
        }
        start();
        synchronized (store) {
            JsonObject row = store.find(table, field, value);
            JsonObject changes = JsonParser.parseString(json).getAsJsonObject();
            for (String key : changes.keySet()) row.add(key, changes.get(key));
        }
    }

    /** Test code only: the next request to this path (e.g. "/Ent/Mgdept.ashx") answers HTTP 500, as a failing server would. */
    public static void failNext(String path) {
        Class<?> home = home();
        if (home != null) {
            forward(home, "failNext", path);
            return;
        }
        start();
        FAIL_NEXT.add(path.toLowerCase());
    }

    private static final java.util.Set<String> FAIL_NEXT = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static void log(String message) {
        System.out.println("[server] " + message);
    }

    // ---- one server per JVM

    /** The system class loader's copy of this class when this one is another loader's (a sandbox's), else null. */
    private static Class<?> home() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() == system) return null;
        try {
            Class<?> c = Class.forName(StubServer.class.getName(), true, system);
            return c == StubServer.class ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object forward(Class<?> home, String name, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = home.getMethod(name, types);
            return m.invoke(null, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startHere() {
        HttpServer[] made = new HttpServer[1];
        RuntimeException[] failed = new RuntimeException[1];
        // made on a daemon thread, so the server's own threads are daemons and never keep the JVM alive
        Thread t = new Thread(() -> {
            try {
                made[0] = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (Exception e) {
                failed[0] = new IllegalStateException("server stand-in: cannot listen on loopback", e);
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failed[0] != null) throw failed[0];
        HttpServer http = made[0];
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(url);
        router = new Router();
        register(router);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread w = new Thread(r, "server-stand-in");
            w.setDaemon(true);
            return w;
        });
        http.setExecutor(pool);
        http.createContext("/", StubServer::dispatch);
        http.start();
        System.setProperty(PROPERTY, url);
        log("listening on " + url);
    }

    private static void dispatch(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        Object result;
        try {
            Req q = new Req(ex, path, store, url);
            synchronized (store) {
                Handler h = router.find(q);
                if (FAIL_NEXT.remove(path.toLowerCase())) {
                    log("500 (failNext) " + ex.getRequestMethod() + " " + path);
                    result = Reply.status(500, Reply.fail("failing on purpose"));
                } else if (h == null) {
                    log("404 " + ex.getRequestMethod() + " " + path + " " + q.params());
                    result = Reply.status(404, Reply.fail("no stand-in for " + path));
                } else {
                    result = h.handle(q);
                }
            }
        } catch (Throwable e) {
            log("500 " + ex.getRequestMethod() + " " + path);
            e.printStackTrace(System.out);
            result = Reply.status(500, Reply.fail(String.valueOf(e)));
        }
        Reply.Raw raw = Reply.toRaw(result);
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", raw.contentType);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            out.write(raw.bytes);
        } catch (Exception e) {
            log("cannot answer " + path + ": " + e);
        } finally {
            ex.close();
        }
    }
}
