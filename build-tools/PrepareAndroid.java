/*
 * Turns a Maven project with Android libraries into inputs that a plain Java compile can use. main
 * runs every step in a fixed order: it stages sources, unpacks each library, gathers macros,
 * rewrites the resource folders, runs aapt, and then patches the generated R files. The static
 * fields are shared state. base and target are set first. loadFrameworkAttrs and collectMacros
 * must fill frameworkAttrs and macros before any prepareRes call, because rewrite reads both. Each
 * output folder under target is rebuilt or synced on every run, except the unpacked archives,
 * which are cached.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android step of the Maven build, run in generate-sources:
 * unpacks the AARs that Maven resolved (their classes go to target/classes, test-only ones to
 * target/test-classes), rewrites their res and the app's res so that Debian's aapt v1 reads them,
 * runs aapt for R.java and target/resources.ap_, and stages the sources that are built
 * (src/main/java and stubs/, less the pom's list of excluded paths).
 *
 * Arguments: project dir, R package, excluded paths (whitespace separated).
 */
public class PrepareAndroid {
    /**
     * This path is passed to aapt as the -I include, and it is also the package whose attribute
     * names loadFrameworkAttrs collects.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * main sets these once, before anything else. Every helper resolves its paths against them.
     */
    static Path base, target;
    /**
     * rewrite keeps an android: attribute or style item only when its name is in this set. If the
     * set is empty, every one of them is stripped.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body. When two libraries define the same name, the one read
     * later wins.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String rPackage = args[1];
        // For example, "  a/B.java  c/ " gives [a/B.java, c/]. A blank argument splits to [""],
        // and the filter empties it. A missing argument gives an empty list.
        List<String> excluded = args.length > 2
                ? Arrays.stream(args[2].trim().split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toList())
                : List.of();
        stageSources(excluded);

        // An archive listed in all but not in runtime is treated as test-only. readPaths keeps
        // file order, and that order fixes the order of the -S folders and of the extra packages.
        Set<String> runtime = readPaths(target.resolve("aar-runtime.txt"));
        Set<String> all = readPaths(target.resolve("aar-all.txt"));
        Path aarDir = target.resolve("aars");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Path assets = target.resolve("merged-assets");
        // The merged assets are rebuilt on every run, so files removed from a library or from the
        // app do not linger.
        deleteTree(assets);
        Files.createDirectories(assets);
        // This must run before prepareRes, because rewrite filters against the loaded names.
        loadFrameworkAttrs();

        List<Path> unpacked = new ArrayList<>();
        for (String aar : all) {
            Path aarPath = Paths.get(aar);
            // For example, /repo/foo-1.2.aar becomes foo-1.2. Two archives with the same file name
            // share one folder.
            String name = aarPath.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            // The .done marker is written only after unzip returns. An interrupted extraction
            // therefore has no marker, and its partial folder is deleted and unpacked again.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aarPath, dir, null);
                Files.writeString(dir.resolve(".done"), "");
            }
            boolean test = !runtime.contains(aar);
            Path out = test ? testClasses : classes;
            Files.createDirectories(out);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Jars are unpacked on every run and overwrite earlier class files. keepClassEntry
            // drops most META-INF entries.
            for (Path jar : jars) unzip(jar, out, PrepareAndroid::keepClassEntry);
            // Test-only archives contribute classes and nothing else: no res, no assets and no R
            // package.
            if (test) continue;
            unpacked.add(dir);
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
        }
        // Macros from every runtime library are gathered before any folder is rewritten. A macro
        // defined in one library therefore resolves in another.
        for (Path dir : unpacked) collectMacros(dir.resolve("res"));
        Path preparedRes = target.resolve("prepared-res");
        deleteTree(preparedRes);
        // The app folder goes first in resDirs, so it is the first -S folder passed to aapt.
        Path appRes = preparedRes.resolve("0-app");
        if (Files.isDirectory(base.resolve("src/main/res"))) prepareRes(base.resolve("src/main/res"), appRes);
        else Files.createDirectories(appRes);
        resDirs.add(appRes);
        int i = 1;
        for (Path dir : unpacked) {
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) {
                // The counter advances only for libraries that have res. For example, A (res), B
                // (none) and C (res) give 1-A and 2-C.
                Path prepared = preparedRes.resolve(i++ + "-" + dir.getFileName());
                prepareRes(res, prepared);
                resDirs.add(prepared);
            }
            // An absent or empty R.txt adds no package. Otherwise the manifest package is added
            // once, unless it equals the app's R package, so aapt also writes an R.java for that
            // package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !pkg.equals(rPackage) && !packages.contains(pkg)) packages.add(pkg);
            }
        }
        // This declares the plain lStar attribute that rewrite produces from android:lStar
        // declarations. It is added as the last -S folder.
        Path compat = preparedRes.resolve("zz-compat/values");
        Files.createDirectories(compat);
        Files.writeString(compat.resolve("compat.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    <attr name=\"lStar\" format=\"float\"/>\n</resources>\n");
        resDirs.add(preparedRes.resolve("zz-compat"));
        // copyTree overwrites, and the app's assets are copied after the libraries' assets. An app
        // asset therefore replaces a library asset with the same path.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // --auto-add-overlay lets the later -S folders add resources that the first folder lacks.
        // -m writes R.java under package folders inside the -J folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "--custom-package", rPackage));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-A"); cmd.add(assets.toString());
        // The packages are joined with ':', for example a.b:c.d.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.add("-J"); cmd.add(rDir.toString());
        cmd.add("-F"); cmd.add(target.resolve("resources.ap_").toString());
        // stderr is merged into stdout, and all output is read before waitFor, so aapt cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Overlay-mismatch notices are suppressed. Every other non-blank line is echoed.
        for (String line : output.split("\n")) {
            if (!line.isBlank() && !line.contains("nothing matches overlay file")) System.out.println("aapt: " + line);
        }
        // The output is printed before the exit code is checked, so aapt's errors are visible when
        // it fails.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        // The R files exist only after a successful run, so they are patched here.
        addLStarAliases(rDir);
    }

    /** The libraries read their styleable index for android:lStar, renamed to a plain attr above. */
    static void addLStarAliases(Path rDir) throws IOException {
        // Group 1 is the optional final, group 2 the styleable name, and group 3 the value.
        Pattern field = Pattern.compile("public static (final )?int (\\w+)_lStar\\s*=\\s*(\\w+);");
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path f : s.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                Matcher m = field.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // For example, "public static final int Foo_lStar = 3;" keeps its text and
                    // gains " public static final int Foo_android_lStar = 3;" on the same line.
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group() + " public static " + (m.group(1) == null ? "" : m.group(1))
                            + "int " + m.group(2) + "_android_lStar = " + m.group(3) + ";"));
                }
                m.appendTail(sb);
                Files.writeString(f, sb.toString());
            }
        }
    }

    /** Copies src/main/java and stubs/ to target/generated-sources/staged, less the excluded paths. */
    static void stageSources(List<String> excluded) throws IOException {
        // The staged folder is synced: new or changed files are written, identical files are left
        // untouched with their timestamps, and files no longer wanted are deleted.
        Path staged = target.resolve("generated-sources/staged");
        Set<Path> wanted = new HashSet<>();
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    // Exclusions apply only under src/main/java, as plain prefixes of the relative
                    // path with forward slashes. "foo" therefore also excludes "foobar/X.java".
                    if (root.endsWith("java") && excluded.stream().anyMatch(rel::startsWith)) continue;
                    if (!rel.endsWith(".java") && !rel.endsWith(".kt")) continue;
                    Path out = staged.resolve(rel);
                    wanted.add(out);
                    byte[] bytes = Files.readAllBytes(f);
                    // The byte comparison skips rewriting unchanged files. If src/main/java and
                    // stubs hold the same relative path, the stubs copy is written last.
                    if (!Files.exists(out) || !Arrays.equals(bytes, Files.readAllBytes(out))) {
                        Files.createDirectories(out.getParent());
                        Files.write(out, bytes);
                    }
                }
            }
        }
        // Only files are deleted here. Emptied folders stay.
        if (Files.isDirectory(staged)) {
            try (Stream<Path> s = Files.walk(staged)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
        // classes of sources that left the build must not linger in target/classes
        Path classes = target.resolve("classes");
        for (String ex : excluded) {
            // The .java or .kt suffix is removed and the rest is looked up under classes. An entry
            // such as "a/b/" removes classes/a/b. "a/B.java" maps to classes/a/B and is removed
            // only if that is a folder.
            Path gone = classes.resolve(ex.replaceAll("\\.(java|kt)$", ""));
            if (Files.isDirectory(gone)) deleteTree(gone);
        }
    }

    /**
     * Every entry outside META-INF is kept. Inside it, only .kotlin_module files and service
     * registrations survive, so manifests and similar entries are dropped.
     */
    static boolean keepClassEntry(String name) {
        if (!name.startsWith("META-INF/")) return true;
        return name.endsWith(".kotlin_module") || name.startsWith("META-INF/services/");
    }

    /**
     * A missing file gives an empty set. The text is split on the platform path separator, for
     * example "a.aar:b.aar\n" on Unix gives [a.aar, b.aar], and duplicates collapse.
     */
    static Set<String> readPaths(Path file) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /**
     * Returns the first package="..." value anywhere in the file, or null when the file is absent
     * or has no such value.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * All output is read before waitFor. The exit code is not checked, so a failed dump leaves the
     * set empty.
     */
    static void loadFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000");
        String line;
        while ((line = r.readLine()) != null) {
            Matcher m = spec.matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        p.waitFor();
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                // The cheap contains check spares the regex for files without macros.
                if (!text.contains("<macro")) continue;
                Matcher m = MACRO.matcher(text);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * This matches a qualifier such as -v31 at the end of the name or before another '-'.
     * values-v31 yields 31; drawable-v21 yields 21.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * The leading whitespace is part of the match, so removing an attribute leaves no double
     * space.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * An item is matched either self-closed or with a body through its closing tag, together with
     * its leading whitespace.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    /** Copies one res folder, rewritten for aapt v1 against the API 29 framework. */
    static void prepareRes(Path res, Path out) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                Matcher v = VERSION.matcher(name);
                // Folders qualified for API 30 or higher are skipped entirely.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                boolean values = name.startsWith("values");
                // For example, navigation-v21 becomes xml-v21. This matches the @navigation/ to
                // @xml/ rewrite of references.
                String outName = name.startsWith("navigation") ? name.replaceFirst("navigation", "xml") : name;
                Path outDir = out.resolve(outName);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        Path o = outDir.resolve(f.getFileName().toString());
                        // Non-XML files such as images are copied byte for byte.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                        Files.writeString(o, rewrite(Files.readString(f), values));
                    }
                }
            }
        }
    }

    static String rewrite(String text, boolean values) {
        // Macros are expanded first, so their bodies also pass through the rewrites below.
        if (text.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        text = text.replaceAll("@navigation/", "@xml/");
        if (values) {
            // Macro definitions are removed after they have been expanded.
            text = MACRO.matcher(text).replaceAll("");
            // For example, <id name="x"/> becomes <item type="id" name="x"/>. The next line does
            // the same for an empty <id></id> pair.
            text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" name="w"
            // format="fraction">50%</item>.
            text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-\\d.]+%)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // format is removed from android: attr declarations. This line handles name before
            // format; the next handles format before name.
            text = text.replaceAll("(<attr\\s+name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1");
            text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:\\w+\")", "<attr $1");
            // This works together with the compat folder and with addLStarAliases.
            text = text.replace("<attr name=\"android:lStar\"", "<attr name=\"lStar\"");
            Matcher m = STYLE_ITEM.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            m.appendTail(sb);
            text = sb.toString();
        } else {
            // Outside values files, "@id/ references become "@+id/, so aapt creates the id if no
            // other file declares it.
            text = text.replace("\"@id/", "\"@+id/");
        }
        // This filter runs for both kinds of file, on android: attributes written inline.
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path out, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // A null filter keeps every file entry.
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                // The normalized entry path must stay under out. An entry such as ../x is skipped.
                Path o = out.resolve(e.getName()).normalize();
                if (!o.startsWith(out)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Existing files are overwritten, so the last copy of a relative path wins.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path o = to.resolve(from.relativize(f).toString());
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each folder is empty when it is
            // deleted. A missing folder is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
