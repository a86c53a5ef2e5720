// Build steps that Maven has no plugin for, run as a single-file Java program by the poms:
//   libs <target>               unpack the fetched AARs, merge all library classes into target/libs/*.jar and
//                               rewrite the AARs' res/ folders into what Debian's aapt (aapt1) reads
//   app <root> <target> <libs>  copy src/main/java less left-out.txt, run aapt (resource apk + R.txt) and
//                               write the R classes: every library package's from its R.txt, every app
//                               package's with the fields the sources use
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    /**
     * The first argument picks the step: "libs" takes one path, anything else runs the app step
     * with three; too few arguments end in an ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("libs")) libs(Paths.get(args[1]));
        else app(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
    }

    // ---------------------------------------------------------------- libs
    static void libs(Path t) throws IOException {
        // Main and test dependencies are handled alike, except that only main AARs get their
        // resources rewritten; each kind ends in its own merged jar under target/libs.
        for (String kind : List.of("main", "test")) {
            List<Path> jars = new ArrayList<>();
            // list() returns the files sorted by path, and merge() keeps the first copy of a
            // duplicated entry, so this order decides which jar wins a clash.
            for (Path f : list(t.resolve("deps").resolve(kind))) {
                String n = f.getFileName().toString();
                if (n.endsWith(".jar")) jars.add(f);
                else if (n.endsWith(".aar")) {
                    // Each AAR unpacks into target/aar/ under its file name less the four
                    // characters of ".aar", e.g. foo-1.2.aar into target/aar/foo-1.2; writeR later
                    // reads R.txt and the manifest from there.
                    Path d = t.resolve("aar").resolve(n.substring(0, n.length() - 4));
                    unpackAar(f, d);
                    // An AAR may ship only resources, so classes.jar is added only when present;
                    // jars under its libs/ folder join the merge too.
                    if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
                    for (Path l : list(d.resolve("libs"))) if (l.toString().endsWith(".jar")) jars.add(l);
                    // Rewritten resources go to target/res/<aar folder name>, the folders the app
                    // step later passes to aapt.
                    if (kind.equals("main") && Files.isDirectory(d.resolve("res"))) fixRes(d.resolve("res"), t.resolve("res").resolve(d.getFileName()));
                }
            }
            merge(jars, t.resolve("libs").resolve(kind.equals("main") ? "android-libs.jar" : "test-libs.jar"));
        }
    }

    /**
     * A missing folder reads as empty, so an absent deps/test or an AAR without libs/ needs no
     * special case.
     */
    static List<Path> list(Path d) throws IOException {
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void unpackAar(Path aar, Path d) throws IOException {
        // The .done marker is written only after every entry is copied, so an interrupted unpack
        // is repeated on the next run while a finished one is skipped.
        if (Files.exists(d.resolve(".done"))) return;
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so the libs/ test needs both its prefix and the .jar
                // suffix; directory entries are skipped because parents are created as files are
                // written.
                if (e.isDirectory() || !(n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar") || n.startsWith("res/")
                        || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                Path o = d.resolve(n);
                Files.createDirectories(o.getParent());
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Needed for an AAR that had none of the wanted entries, so the marker still has a folder
        // to go into.
        Files.createDirectories(d);
        Files.writeString(d.resolve(".done"), "");
    }

    static void merge(List<Path> jars, Path out) throws IOException {
        // The sibling .list file records the input jar paths, one per line, of the last merge.
        Path listing = out.resolveSibling(out.getFileName() + ".list");
        String names = jars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        // Rebuilds when the jar list differs in content or order, or when any input is newer than
        // the merged jar; otherwise the existing jar is kept.
        if (Files.exists(out) && Files.exists(listing) && Files.readString(listing).equals(names)) {
            long made = Files.getLastModifiedTime(out).toMillis();
            boolean stale = false;
            for (Path j : jars) stale |= Files.getLastModifiedTime(j).toMillis() > made;
            if (!stale) return;
        }
        Files.createDirectories(out.getParent());
        Set<String> seen = new HashSet<>();
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        // Writing to a .tmp sibling and moving it over out leaves the previous jar in place if an
        // input fails mid-merge; the listing is written only once the new jar is in place.
        Path tmp = out.resolveSibling(out.getFileName() + ".tmp");
        try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Path j : jars) {
                try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // Module descriptors, multi-release variants, the manifest and signature
                        // files describe a single source jar and are dropped rather than carried
                        // into the merged one.
                        if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                                || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
                        // Service files of one name from several jars are concatenated instead of
                        // keeping only the first, so every provider stays listed; the newline
                        // keeps one file's last line from running into the next file's first.
                        if (n.startsWith("META-INF/services/")) {
                            ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                            z.transferTo(b);
                            b.write('\n');
                            continue;
                        }
                        // A later jar's entry under an already written name is ignored.
                        if (!seen.add(n)) continue;
                        zo.putNextEntry(new ZipEntry(n));
                        z.transferTo(zo);
                        zo.closeEntry();
                    }
                }
            }
            // Service files are written after all other entries, in name order from the TreeMap.
            for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
                zo.putNextEntry(new ZipEntry(s.getKey()));
                s.getValue().writeTo(zo);
                zo.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(listing, names);
    }

    // aapt2 resource syntax rewritten for aapt1, as ../shared/GUIDE.md lists it
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Matches resource folder names carrying an API-level qualifier, with the level in group 1:
     * "values-v31" and "values-night-v31" give 31, "drawable" does not match.
     */
    static final Pattern QUAL_V = Pattern.compile(".*-v(\\d+)(-.*)?$");

    /**
     * Copies an AAR's res/ into dst with the XML rewritten, in two passes: the first gathers every
     * macro defined in the values files, the second writes each file with those macros expanded.
     */
    static void fixRes(Path src, Path dst) throws IOException {
        // The marker sits beside dst, e.g. target/res/foo.done, and is written last, so a partial
        // rewrite is redone.
        Path done = dst.resolveSibling(dst.getFileName() + ".done");
        if (Files.exists(done)) return;
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // Macros are read from XML in any folder whose name starts with values, across all
            // qualifiers; a name defined twice keeps the last value read.
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher q = QUAL_V.matcher(folder);
            // Folders qualified for API level 30 or higher are left out of the output altogether,
            // e.g. values-v31; values-v21 is copied.
            if (q.matches() && Integer.parseInt(q.group(1)) >= 30) continue;
            Path o = dst.resolve(src.relativize(f).toString());
            Files.createDirectories(o.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f);
            // Each use of @macro/name is replaced by the macro's trimmed body text.
            for (Map.Entry<String, String> m : macros.entrySet()) x = x.replace("@macro/" + m.getKey(), m.getValue());
            x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (folder.startsWith("values")) {
                x = MACRO.matcher(x).replaceAll("");
                // Both spellings of an id declaration, self-closing and with an empty body, become
                // the equivalent item element.
                x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // An exact text match only: this one percentage dimension is redeclared as a
                // fraction item, and any other wording is left as it is.
                x = x.replace("<dimen name=\"m3_fab_corner_size\">30%</dimen>",
                        "<item name=\"m3_fab_corner_size\" type=\"dimen\" format=\"fraction\">30%</item>");
                x = fixStyleables(x);
            } else if (folder.startsWith("layout") || folder.startsWith("menu") || folder.startsWith("xml")) {
                // Turning @id/ references into @+id/ lets aapt create the id on first use in a
                // layout, menu or xml file instead of requiring it to be declared elsewhere.
                x = x.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(o, x);
        }
        Files.writeString(done, "");
    }

    /**
     * Rewrites the body of each declare-styleable block; text outside the blocks, and between
     * attrs inside them, is kept as it was.
     */
    static String fixStyleables(String x) {
        // DOTALL lets a block and its attrs span lines; the lazy bodies stop at the nearest
        // closing tag.
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Names are tracked per block, so the same attr may still appear in two different
            // styleables.
            Set<String> names = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), attr = a.group();
                // The android:lStar entry and any repeat of a name already seen in this block are
                // dropped; e.g. two <attr name="color"/> lines keep only the first.
                if (name.equals("android:lStar") || !names.add(name)) { a.appendReplacement(body, ""); continue; }
                // A framework attr in a styleable refers to its existing definition, so any format
                // given on it is stripped.
                if (name.startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                // quoteReplacement keeps a $ or backslash in the attr text from being read as a
                // group reference.
                a.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- app
    static void app(Path root, Path t, Path libs) throws Exception {
        // classes of sources that have left the build would otherwise still satisfy their callers
        for (String d : List.of("classes", "test-classes")) deleteTree(t.resolve(d));
        // Main sources are mirrored into target/src-main first so writeR scans exactly the files
        // that will compile.
        syncSources(root, t.resolve("src-main"));
        Path res = t.resolve("aapt");
        // aapt must finish before writeR, which reads the R.txt it writes into target/aapt;
        // library resource folders come in sorted name order.
        aapt(root, t, res, list(libs.resolve("res")));
        writeR(root, t, res.resolve("R.txt"), libs);
    }

    /**
     * Reverse path order visits children before their parent, so each folder is already empty when
     * it is deleted; a missing folder is a no-op.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static Set<String> leftOut(Path root) throws IOException {
        Set<String> out = new HashSet<>();
        for (String l : Files.readAllLines(root.resolve("left-out.txt"))) {
            // A # after whitespace starts a trailing comment and trailing slashes are cut, e.g.
            // "foo/bar/   # old" becomes "foo/bar"; lines starting with # are skipped whole.
            l = l.replaceFirst("\\s+#.*$", "").strip();
            if (!l.isEmpty() && !l.startsWith("#")) out.add(l.replaceAll("/+$", ""));
        }
        return out;
    }

    /**
     * True when rel or any parent folder of it is listed: "a/b/C.kt" checks "a/b/C.kt", then
     * "a/b", then "a".
     */
    static boolean excluded(String rel, Set<String> out) {
        for (String p = rel; ; ) {
            if (out.contains(p)) return true;
            int i = p.lastIndexOf('/');
            if (i < 0) return false;
            p = p.substring(0, i);
        }
    }

    /**
     * Makes dst a copy of src/main/java less the left-out files: changed files are copied, and
     * files in dst with no kept source, including newly left-out ones, are deleted; emptied
     * folders stay.
     */
    static void syncSources(Path root, Path dst) throws IOException {
        Path src = root.resolve("src/main/java");
        Set<String> out = leftOut(root);
        Set<Path> keep = new HashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (excluded(rel, out)) continue;
            Path o = dst.resolve(rel);
            keep.add(o);
            // Same size and modification time counts as unchanged; COPY_ATTRIBUTES carries the
            // time over so the next run sees a match.
            if (Files.exists(o) && Files.size(o) == Files.size(f) && Files.getLastModifiedTime(o).equals(Files.getLastModifiedTime(f))) continue;
            Files.createDirectories(o.getParent());
            Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        if (Files.isDirectory(dst)) try (Stream<Path> s = Files.walk(dst)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
        }
    }

    static void aapt(Path root, Path t, Path out, List<Path> libRes) throws Exception {
        Files.createDirectories(out);
        // -f overwrites outputs, --auto-add-overlay accepts resources that exist only in a library
        // folder, and -m -J plus --output-text-symbols put the R sources and R.txt into out.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "24", "--target-sdk-version", "35",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", t.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString(), "-m", "-J", out.toString()));
        Path appRes = root.resolve("src/main/res");
        // The app's res comes first; aapt gives earlier -S folders precedence, so app resources
        // override a library's of the same name.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's messages to the build log; any nonzero exit stops the step.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    record Sym(String type, String name, String decl, String value) {}

    static Map<String, Sym> readSymbols(Path rtxt) throws IOException {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // At most four parts, so the brace list of an int[] value stays whole, e.g. "int[]
            // styleable Foo { 0x1, 0x2 }"; lines with fewer parts are skipped.
            String[] p = l.split(" ", 4);
            // Keyed type.name; a later line with the same key replaces the value but keeps the
            // earlier position.
            if (p.length == 4) m.put(p[1] + "." + p[2], new Sym(p[1], p[2], p[0], p[3]));
        }
        return m;
    }

    /**
     * R.type.name with an optional dotted lowercase package before it; the lookbehind rejects an R
     * that ends a longer name. "com.foo.R.string.title" gives groups "com.foo.", "string" and
     * "title".
     */
    static final Pattern R_USE = Pattern.compile("(?<![\\w$])((?:[a-z]\\w*\\.)*)R\\.(\\w+)\\.(\\w+)");
    static final Pattern R_IMPORT = Pattern.compile("(?m)^import\\s+([\\w.]+)\\.R\\s*;?\\s*$");
    static final Pattern PKG = Pattern.compile("(?m)^package\\s+([\\w.]+)");

    /**
     * Writes one R.java per package under target/generated-sources/r: library packages get every
     * symbol their R.txt declares, other packages only the fields their sources reference, valued
     * from aapt's merged table.
     */
    static void writeR(Path root, Path t, Path rtxt, Path libs) throws IOException {
        Map<String, Sym> all = readSymbols(rtxt);
        Path gen = t.resolve("generated-sources/r");
        Map<String, Collection<Sym>> classes = new TreeMap<>();
        // library packages: the symbols of their R.txt
        for (Path d : list(libs.resolve("aar"))) {
            Path lr = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(lr) || Files.size(lr) == 0 || !Files.exists(man)) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            if (!pm.find()) continue;
            Map<String, Sym> own = new LinkedHashMap<>();
            // Two AARs with the same package share one R class: symbols already gathered for it
            // are kept and joined by this AAR's.
            for (Sym s : classes.getOrDefault(pm.group(1), List.of())) own.put(s.type() + "." + s.name(), s);
            for (Sym s : readSymbols(lr).values()) {
                Sym v = all.get(s.type() + "." + s.name());
                // The merged table can lack an _android_lStar index, as that attr is removed from
                // styleables; it then takes the value of the matching _lStar entry when one
                // exists.
                if (v == null && s.name().endsWith("_android_lStar")) {
                    Sym l = all.get(s.type() + "." + s.name().replace("_android_lStar", "_lStar"));
                    if (l != null) v = new Sym(s.type(), s.name(), s.decl(), l.value());
                }
                // Symbols still missing get placeholder values, 0 or an empty array, so code that
                // names them compiles.
                if (v == null) v = new Sym(s.type(), s.name(), s.decl(), s.decl().equals("int[]") ? "{ }" : "0");
                own.put(s.type() + "." + s.name(), new Sym(s.type(), s.name(), v.decl(), v.value()));
            }
            classes.put(pm.group(1), own.values());
        }
        Set<String> libPkgs = new HashSet<>(classes.keySet());
        // app packages: the fields their sources use
        Map<String, Map<String, Sym>> used = new TreeMap<>();
        List<Path> srcs = new ArrayList<>();
        // Sources are read from the synced copy, so left-out files add no fields, plus tests and
        // stubs when those folders exist.
        for (Path d : List.of(t.resolve("src-main"), root.resolve("src/test"), root.resolve("stubs"))) {
            if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) {
                s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).forEach(srcs::add);
            }
        }
        for (Path f : srcs) {
            String x = Files.readString(f, StandardCharsets.UTF_8);
            Matcher im = R_IMPORT.matcher(x), pm = PKG.matcher(x);
            // An unqualified R belongs to the package of an explicit R import, else to the file's
            // own package; a file with neither gives "", dropped below.
            String local = im.find() ? im.group(1) : pm.find() ? pm.group(1) : "";
            Matcher u = R_USE.matcher(x);
            while (u.find()) {
                String pkg = u.group(1).isEmpty() ? local : u.group(1).substring(0, u.group(1).length() - 1);
                // The framework's android.R and the already complete library R classes are
                // skipped.
                if (pkg.isEmpty() || pkg.equals("android") || libPkgs.contains(pkg)) continue;
                Sym s = all.get(u.group(2) + "." + u.group(3));
                if (s != null) used.computeIfAbsent(pkg, k -> new TreeMap<>()).put(u.group(2) + "." + u.group(3), s);
            }
            // A file that mentions R at all gets an R class for its package, even an empty one, so
            // its reference resolves; reset() rescans the file from the start.
            if (!libPkgs.contains(local) && (u.reset().find() || x.contains("R.styleable"))) used.computeIfAbsent(local, k -> new TreeMap<>());
        }
        used.remove("");
        for (Map.Entry<String, Map<String, Sym>> e : used.entrySet()) classes.put(e.getKey(), e.getValue().values());
        // the app package's R is whole: the tests and Robolectric may name any of its resources
        classes.put("com.zoho.contracts", all.values());
        for (Map.Entry<String, Collection<Sym>> e : classes.entrySet()) {
            // Library fields are written without final, so they are not compile-time constants and
            // javac does not copy their values into the code using them; app fields are final.
            boolean lib = libPkgs.contains(e.getKey());
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            // Nested classes come in type name order, fields in the order gathered.
            Map<String, List<Sym>> byType = e.getValue().stream().collect(Collectors.groupingBy(Sym::type, TreeMap::new, Collectors.toList()));
            for (Map.Entry<String, List<Sym>> ty : byType.entrySet()) {
                sb.append("  public static final class ").append(ty.getKey()).append(" {\n");
                // An int[] value becomes an array creation, e.g. "new int[] { 0x1, 0x2 }"; a
                // placeholder gives "new int[] { }".
                for (Sym s : ty.getValue())
                    sb.append("    public static ").append(lib ? "" : "final ").append(s.decl()).append(' ').append(s.name())
                            .append(" = ").append(s.decl().equals("int[]") ? "new int[] " : "").append(s.value()).append(";\n");
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path o = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(o.getParent());
            String text = sb.toString();
            // An unchanged file is not rewritten, so its timestamp stays as it was.
            if (!Files.exists(o) || !Files.readString(o).equals(text)) Files.writeString(o, text);
        }
    }
}
