/*
 * Two passes that must run in order: fix rewrites the resource XML in place and writes a list of
 * removed attrs, and r reads that list to patch the generated R sources. In fix, directories
 * qualified -v30 or higher are deleted before any file is read. Macros are then gathered from
 * every values file before a single rewrite pass touches each XML file. In r, each removed attr's
 * id comes from android.R$attr in the given jar and is spliced into the app R's styleable array.
 * Per-library R classes then subclass the app R's nested classes.
 */
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build tool (run by tools/android-prep.sh with `java tools/AarResFix.java ...`).
 *
 *   fix <android-attrs.txt> <removed-out.txt> <res dir>...
 *       rewrites AAR resources (written for aapt 2 and API 30+) into what Debian's aapt 1 with the API 29 framework
 *       accepts; records the android attrs removed from declare-styleables.
 *   r <removed.txt> <android-all.jar> <gen dir> <app package> <lib package>...
 *       puts the removed android attrs back into R.styleable with their real ids, makes the app R's nested classes
 *       non-final and writes for every library package an R whose classes extend the app's (same packaged ids).
 */
public class AarResFix {
    /**
     * Groups are 1 the opening tag, 2 the styleable name, 3 the body and 4 the closing tag; the
     * lazy body stops at the first closing tag, and DOTALL lets it span lines.
     */
    static final Pattern DS = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches both a self-closing attr and one with children (enum or flag values); group 1 holds
     * the attributes.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * The leading whitespace is part of the match, so removing an item leaves no blank line
     * behind.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Group 1 keeps the whitespace before the attribute, so replacing the match with $1 still
     * leaves a separator.
     */
    static final Pattern XML_ANDROID = Pattern.compile("(\\s)android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * For example "values-v31" gives 31 and "drawable-v21-land" gives 21; a directory with no -vN
     * qualifier does not match.
     */
    static final Pattern DIR_API = Pattern.compile("-v(\\d+)(?:-|$)");

    /**
     * Any first argument other than "fix" selects the r mode.
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("fix")) fix(a); else r(a);
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

    static void fix(String[] a) throws IOException {
        Set<String> known = new HashSet<>(Files.readAllLines(Paths.get(a[1])));
        Set<String> removed = new TreeSet<>();
        List<Path> dirs = Arrays.stream(a, 3, a.length).map(Paths::get).collect(Collectors.toList());
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Path res : dirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.collect(Collectors.toList())) {
                    Matcher m = DIR_API.matcher(d.getFileName().toString());
                    // A "values-v30" directory is removed whole and never walked, so its macros
                    // and styleables play no part in the later passes.
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) { deleteTree(d); continue; }
                    try (Stream<Path> f = Files.walk(d)) {
                        f.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
                    }
                }
            }
        }
        for (Path f : files) {   // macros are global: collect them first
            // Only files whose parent directory name starts with "values" define macros; if a name
            // repeats, the file read later wins.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = read(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (s.contains("@macro/")) {
                // Up to five rounds, so a macro whose value names another macro is expanded too.
                // Only "@macro/name" followed by "<" (element text) or as a whole quoted attribute
                // value is replaced.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                }
            }
            if (values) {
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<overlayable\\b.*?</overlayable>", "");
                s = s.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*/>", "<item type=\"id\"$1/>");
                s = s.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*>([^<]*)</id>", "<item type=\"id\"$1>$2</item>");
                // For example, <dimen name="x">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="x">50%</item>.
                s = s.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                Matcher m = DS.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // seen is per styleable, so the same attr may still appear in different
                    // styleables.
                    Set<String> seen = new HashSet<>();
                    StringBuilder body = new StringBuilder();
                    Matcher am = ATTR.matcher(m.group(3));
                    int last = 0;
                    while (am.find()) {
                        body.append(m.group(3), last, am.start());
                        last = am.end();
                        Matcher nm = NAME.matcher(am.group(1));
                        // An attr without a name counts as "", so only the first such attr in a
                        // styleable survives.
                        String n = nm.find() ? nm.group(1) : "";
                        if (!seen.add(n)) continue;
                        if (n.startsWith("android:")) {
                            // Unknown android attrs are dropped and recorded as "styleable attr",
                            // the line format that r splits on a space.
                            if (!known.contains(n.substring(8))) { removed.add(m.group(2) + " " + n.substring(8)); continue; }
                            // A known android attr is reduced to a bare reference, discarding any
                            // format or child values it had.
                            body.append("<attr name=\"").append(n).append("\"/>");
                        } else body.append(am.group());
                    }
                    body.append(m.group(3).substring(last));
                    // Quoted because the rebuilt body may contain $ or backslashes, which
                    // appendReplacement would otherwise interpret.
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(4)));
                }
                m.appendTail(sb);
                s = sb.toString();
                s = dropUnknown(ITEM_ANDROID.matcher(s), known, 1);
            } else {
                // Plain "@id/" references in non-values files become "@+id/", so the id is
                // declared wherever it is referenced.
                s = s.replace("\"@id/", "\"@+id/");
                s = dropUnknown(XML_ANDROID.matcher(s), known, 2);
            }
            // Files are written only when the text changed, so unchanged files keep their bytes.
            if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
        // A TreeSet, so lines come out sorted and without duplicates; the file is empty when
        // nothing was removed.
        Files.write(Paths.get(a[2]), removed);
    }

    static String dropUnknown(Matcher m, Set<String> known, int group) {
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(group)) ? Matcher.quoteReplacement(m.group()) : group == 2 ? "$1" : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order lists children before their parents, which Files.delete needs
            // because it cannot delete a non-empty directory.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void r(String[] a) throws Exception {
        List<String> removed = Files.readAllLines(Paths.get(a[1]));
        Path gen = Paths.get(a[3]);
        String app = a[4];
        Path appR = gen.resolve(app.replace('.', '/')).resolve("R.java");
        String s = read(appR);
        Class<?> androidAttr;
        // With a null parent the loader searches only the given jar (plus the bootstrap classes),
        // so android.R$attr comes from that jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(a[2]).toUri().toURL()}, null)) {
            androidAttr = cl.loadClass("android.R$attr");
            Map<String, List<String>> byStyleable = new TreeMap<>();
            for (String line : removed) {
                if (line.isBlank()) continue;
                // Each line is "styleable attr", grouped per styleable so that every array is
                // rebuilt only once.
                String[] p = line.split(" ");
                byStyleable.computeIfAbsent(p[0], k -> new ArrayList<>()).add(p[1]);
            }
            for (Map.Entry<String, List<String>> e : byStyleable.entrySet()) s = addToStyleable(s, e.getKey(), e.getValue(), androidAttr);
        }
        // Removing final from the nested classes lets the library R classes written below extend
        // them.
        s = s.replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
        Files.writeString(appR, s, StandardCharsets.UTF_8);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(s);
        while (tm.find()) types.add(tm.group(1));
        for (int i = 5; i < a.length; i++) {
            if (a[i].equals(app)) continue;
            StringBuilder sb = new StringBuilder("/* Generated by tools/AarResFix.java: the library's ids are the app's packaged ids. */\npackage ")
                    .append(a[i]).append(";\n\npublic final class R {\n    private R() {}\n");
            // Each library's R.id, R.attr and so on subclasses the app's, so a library reference
            // such as R.id.x resolves to the app's inherited static field.
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(app).append(".R.").append(t).append(" {}\n");
            Path out = gen.resolve(a[i].replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString(), StandardCharsets.UTF_8);
        }
    }

    /** Re-inserts android attrs into styleable S: the array stays sorted by id, the index fields are renumbered. */
    static String addToStyleable(String s, String st, List<String> attrs, Class<?> androidAttr) throws Exception {
        Matcher am = Pattern.compile("public static final int\\[\\] " + st + "\\s*=\\s*\\{([^}]*)\\};").matcher(s);
        // A styleable missing from the app R is left unchanged.
        if (!am.find()) return s;
        List<Integer> ids = new ArrayList<>();
        for (String v : am.group(1).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        Map<String, Integer> fields = new LinkedHashMap<>();   // index field name -> attr id
        int to = s.indexOf("public static final int[] ", am.end());
        if (to < 0) to = s.length();
        // Index fields are searched only between this array and the next array declaration. Each
        // suffix maps to the id at its index, so it can be renumbered after sorting: with
        // {0x7f010001, 0x7f010002}, S_foo = 1 maps foo to 0x7f010002.
        Matcher fm = Pattern.compile("public static (?:final )?int " + st + "_(\\w+)\\s*=\\s*(\\d+);").matcher(s).region(am.end(), to);
        while (fm.find()) fields.put(fm.group(1), ids.get(Integer.parseInt(fm.group(2))));
        for (String at : attrs) {
            // Reads the public static id; an attr the jar lacks throws NoSuchFieldException and
            // stops the run.
            int id = androidAttr.getField(at).getInt(null);
            fields.put("android_" + at, id);
            // An id already in the array is not added twice, but its index field is still written.
            if (!ids.contains(id)) ids.add(id);
        }
        // Ascending sort, for example [5, 2] becomes [2, 5], so a field that pointed at index 0
        // (id 5) is renumbered to 1.
        Collections.sort(ids);
        String arr = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        String decl = "public static final int[] " + st + " = {\n            " + arr + "\n        };";
        s = s.substring(0, am.start()) + decl + s.substring(am.end());
        int from = am.start() + decl.length();
        to = s.indexOf("public static final int[] ", from);
        if (to < 0) to = s.length();
        // Every old index field of S between the new array and the next array is deleted before
        // the renumbered set is added.
        s = s.substring(0, from) + Pattern.compile("\\s*public static (?:final )?int " + st + "_(\\w+)\\s*=\\s*\\d+;").matcher(s.substring(from, to)).replaceAll("") + s.substring(to);
        StringBuilder f = new StringBuilder();
        for (Map.Entry<String, Integer> e : fields.entrySet())
            f.append("\n        public static final int ").append(st).append('_').append(e.getKey()).append(" = ").append(ids.indexOf(e.getValue())).append(';');
        int at = s.indexOf("public static final int[] " + st + " = {");
        // The fields go directly after the array's closing "};".
        int end = s.indexOf("};", at) + 2;
        return s.substring(0, end) + f + s.substring(end);
    }
}
