/*
 * Prepares Android library archives (AARs) and resources for a build that runs aapt v1 directly.
 * The "classes" mode unpacks each AAR's jars into a class directory. The other mode unpacks each
 * AAR's non-jar content, rewrites its resource XML into a form aapt v1 accepts, runs aapt once
 * over the app and library resources, moves library R classes aside and writes Robolectric's
 * properties file. main sets the static base, build and maxApi before sanitizeRes reads maxApi.
 * Stamp files let later runs skip archives whose stamp is not older than the archive.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, phase generate-sources) with `java tools/AndroidResources.java`.
 * 1. unpacks every AAR copied by maven-dependency-plugin: classes.jar + libs/*.jar go to target/classes
 *    (test-scoped AARs to target/test-classes), so kotlinc/javac/surefire see them on the class path;
 * 2. copies each AAR's res/ into target/android/res/<aar>, rewritten so Debian's aapt v1 (API 29 framework) accepts it;
 * 3. runs aapt once: R.java for the app and for every AAR package (--extra-packages), resources.ap_ for Robolectric;
 * 4. writes com/android/tools/test_config.properties into target/test-classes.
 * Usage: java AndroidResources.java <basedir> <buildDir> <frameworkRes> [aapt] [maxApi]
 */
public class AndroidResources {
    /**
     * base and build hold absolute paths set by main; maxApi is the highest -vN folder qualifier
     * sanitizeRes keeps, 29 unless a fifth resources-mode argument overrides it.
     */
    static Path base, build;
    static int maxApi = 29;

    /**
     * The first argument picks the mode: "classes" takes two paths; any other word is dropped, and
     * the rest are basedir, build dir, the framework passed to aapt -I, an optional aapt binary
     * and an optional max API.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("classes")) { extractClasses(Paths.get(args[1]), Paths.get(args[2])); return; }
        args = Arrays.copyOfRange(args, 1, args.length); // "resources"
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        String framework = args[2];
        String aapt = args.length > 3 ? args[3] : "aapt";
        if (args.length > 4) maxApi = Integer.parseInt(args[4]);
        // t0 is used only for the timing in the final report.
        long t0 = System.currentTimeMillis();

        Path android = build.resolve("android");
        Path testClasses = build.resolve("test-classes");
        Files.createDirectories(testClasses);

        // 1 + 2: unpack AARs (main, then test)
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String scope : new String[] {"main"}) {
            Path dir = build.resolve("aar").resolve(scope);
            // A missing AAR directory is skipped, so aapt still runs on the app's own resources
            // alone.
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting by priority orders resDirs, and so the -S list, by FIRST rank and then
                // by file name.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted(AndroidResources::priority).collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = android.resolve("aar").resolve(name);
                Path stamp = android.resolve("aar").resolve(name + ".done");
                // An archive is unpacked again only when its stamp is missing or older than the
                // archive; otherwise the unpacked copy and its rewritten res from an earlier run
                // are reused.
                if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                    deleteTree(out);
                    // Jars are left out here because the classes mode unpacks them.
                    unzip(aar, out, n -> !n.endsWith(".jar")); // res/, AndroidManifest.xml, R.txt, assets/
                    Path res = out.resolve("res");
                    if (Files.isDirectory(res)) sanitizeRes(res, android.resolve("res").resolve(name));
                    Files.writeString(stamp, "");
                }
                Path rtxt = out.resolve("R.txt");
                Path sres = android.resolve("res").resolve(name);
                // A non-empty R.txt marks a library that declares resources, so its package needs
                // an R class.
                boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
                // A rewritten res directory is passed to aapt only when it holds at least one
                // entry.
                if (Files.isDirectory(sres) && Files.list(sres).findAny().isPresent()) resDirs.add(sres);
                if (hasSymbols) {
                    String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                    // A package already listed is not added again, so two AARs sharing a manifest
                    // package give one entry.
                    if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
                }
            }
        }

        // 3: aapt
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPackage = manifestPackage(manifest);
        // The app's R comes from the main manifest given with -M, so its package is kept out of
        // the extra-packages list.
        packages.remove(appPackage);
        Path gen = build.resolve("generated-sources/r");
        // The output folder is cleared each run, so R files of libraries no longer present do not
        // remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = android.resolve("resources.ap_");
        Path assets = base.resolve("src/main/assets");
        // -f overwrites existing output, -m makes package directories under the -J folder,
        // --auto-add-overlay lets later -S folders add new resources, and --output-text-symbols
        // writes R.txt into the android folder.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", android.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // The app's resources are rewritten into "_app" and passed as the first -S, ahead of
            // every library folder.
            Path sanitized = android.resolve("res").resolve("_app");
            deleteTree(sanitized);
            sanitizeRes(appRes, sanitized);
            cmd.add("-S"); cmd.add(sanitized.toString());
        }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Packages are joined with colons, so "a.b" and "c.d" give "a.b:c.d", and aapt writes an
        // R.java for each.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // The command is saved with shell line continuations so it can be rerun by hand.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read in full before waitFor; with stderr merged in there is one stream, and
        // draining it keeps aapt from blocking on a full pipe.
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(outText);
            System.err.println("aapt failed (" + rc + "); command in " + android.resolve("aapt-command.txt"));
            // Exit status 1 fails the Maven exec step.
            System.exit(1);
        }

        // library R classes -> generated-sources/r-libs (javac only); the app's R stays in generated-sources/r (kotlinc + javac)
        Path libGen = build.resolve("generated-sources/r-libs");
        deleteTree(libGen);
        // The app's R folder follows its package, so "com.example.app" maps to
        // gen/com/example/app.
        Path appDir = gen.resolve(appPackage.replace('.', '/'));
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rFiles) {
            // Every R.java outside the app's folder moves to r-libs under the same relative path.
            if (r.getParent().equals(appDir)) continue;
            Path to = libGen.resolve(gen.relativize(r));
            Files.createDirectories(to.getParent());
            Files.move(r, to);
        }

        // 4: Robolectric's build-system integration file
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // With no assets folder, an empty one is made under android so the property names an
        // existing directory.
        Path mergedAssets = Files.isDirectory(assets) ? assets : Files.createDirectories(android.resolve("assets"));
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_merged_assets", mergedAssets.toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by tools/AndroidResources.java"); }
        // The package count adds one for the app's own R.
        System.out.printf("[android-resources] %d AAR res dirs, %d R packages, %s in %d ms%n",
                resDirs.size(), packages.size() + 1, apk.getFileName(), System.currentTimeMillis() - t0);
    }

    /** Library order for aapt's -S (first wins): higher-level libraries before the ones they build on. */
    static final List<String> FIRST = List.of("com.google.android.material", "androidx.compose.material3", "androidx.preference",
            "androidx.navigation", "androidx.appcompat");
    /**
     * Returns the index of the first FIRST prefix the file name starts with, or FIRST.size() when
     * none matches; a file named "androidx.appcompat.aar" ranks 4, "androidx.core.aar" ranks 5.
     */
    static int rank(Path p) {
        String n = p.getFileName().toString();
        for (int i = 0; i < FIRST.size(); i++) if (n.startsWith(FIRST.get(i))) return i;
        return FIRST.size();
    }
    /**
     * Archives of equal rank fall back to file-name order, which keeps the order stable between
     * runs.
     */
    static int priority(Path a, Path b) {
        int c = Integer.compare(rank(a), rank(b));
        return c != 0 ? c : a.getFileName().toString().compareTo(b.getFileName().toString());
    }

    /** mode "classes": every AAR in aarDir -> its classes.jar and libs/*.jar unpacked into outDir (a module's target/classes) */
    static void extractClasses(Path aarDir, Path outDir) throws IOException {
        long t0 = System.currentTimeMillis();
        Files.createDirectories(outDir);
        // Stamps live in an aar-stamps folder beside outDir, outside the class output.
        Path stampDir = Files.createDirectories(outDir.getParent().resolve("aar-stamps"));
        int n = 0;
        List<Path> aars;
        // Archives go in plain name order; a later archive's file overwrites an earlier one at the
        // same path.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            Path stamp = stampDir.resolve(aar.getFileName() + ".done");
            // Skipping also requires outDir/META-INF to exist, so a cleaned class directory is
            // filled again even when its stamps survive.
            if (Files.exists(stamp) && Files.exists(outDir.resolve("META-INF")) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    // Nested jars are read straight from the archive's entry stream, with no
                    // temporary file.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipStream(in, outDir, AndroidResources::keepClassEntry); }
                    }
                }
            }
            Files.writeString(stamp, "");
            n++;
        }
        System.out.printf("[android-classes] unpacked %d of %d AARs into %s in %d ms%n", n, aars.size(), outDir, System.currentTimeMillis() - t0);
    }

    static boolean keepClassEntry(String name) {
        // Drops each jar's manifest, module descriptors and version-specific copies under
        // META-INF/versions, so none of them is merged into the shared directory.
        return !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("module-info.class") && !name.startsWith("META-INF/versions/");
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw manifest text; a missing file or no match gives
        // null.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- resource rewriting for aapt v1
    static final Pattern API = Pattern.compile("-v(\\d+)$");
    /**
     * DOTALL lets a macro body span lines; the lazy match ends each macro at its own closing tag.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches a dimen whose text ends in a percent sign, such as "50%", which is rewritten as a
     * plain dimen item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The format attribute may come before or after the name; both forms are matched.
     */
    static final Pattern ANDROID_ATTR_WITH_FORMAT =
            Pattern.compile("<attr(\\s+format=\"[^\"]*\")?\\s+name=\"android:([A-Za-z0-9_]+)\"(\\s+format=\"[^\"]*\")?\\s*/>");
    /** framework attributes newer than API 29 that AAR declare-styleables reference: name -> format for a local stand-in */
    static final Map<String, String> NEW_FRAMEWORK_ATTRS = Map.of("lStar", "float");

    static void sanitizeRes(Path src, Path dst) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // pass 1: collect macros (aapt2-only <macro>) from values*/
        try (Stream<Path> s = Files.walk(src)) {
            // Macros from every values folder are collected before any file is rewritten, so a
            // reference resolves whatever its file or folder order.
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                Matcher m = MACRO_DEF.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> dirs = Files.list(src)) {
            for (Path d : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
                String q = d.getFileName().toString();
                Matcher api = API.matcher(q);
                // With maxApi 29, "values-v31" is skipped while "drawable-v24" and the unqualified
                // "values" are kept.
                if (api.find() && Integer.parseInt(api.group(1)) > maxApi) continue; // aapt v1 has no newer framework attrs
                Path out = Files.createDirectories(dst.resolve(q));
                try (Stream<Path> fs = Files.list(d)) {
                    for (Path f : (Iterable<Path>) fs::iterator) {
                        Path o = out.resolve(f.getFileName().toString());
                        // Files other than XML, such as images, are copied unchanged.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String x = Files.readString(f);
                        // Macro definitions are removed from the output once their values are
                        // known.
                        x = MACRO_DEF.matcher(x).replaceAll("");
                        // Up to five passes let a macro whose value names another macro resolve;
                        // an unknown name is left as written, and quoteReplacement keeps any $ or
                        // backslash in a value literal.
                        for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                            x = MACRO_REF.matcher(x).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
                        // A bare <id name="x"/> becomes an <item type="id" name="x"/>.
                        x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                        x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                        x = ANDROID_ATTR_WITH_FORMAT.matcher(x).replaceAll(mr -> {
                            String n = mr.group(2);
                            if (NEW_FRAMEWORK_ATTRS.containsKey(n)) // same R.styleable field name (Foo_android_lStar), local attr
                                return "<attr name=\"android_" + n + "\" format=\"" + NEW_FRAMEWORK_ATTRS.get(n) + "\"/>";
                            return "<attr name=\"android:" + n + "\"/>"; // aapt v1: a format here means "redefine"
                        });
                        // Removes attribute uses such as android:lStar="..." (the pattern needs
                        // whitespace before the attribute) so no element refers to it.
                        for (String n : NEW_FRAMEWORK_ATTRS.keySet()) x = x.replaceAll("\\sandroid:" + n + "=\"[^\"]*\"", "");
                        // Outside values folders, "@id/title" becomes "@+id/title", which declares
                        // the id where it is used.
                        if (!q.startsWith("values")) x = x.replace("\"@id/", "\"@+id/"); // aapt v1: no forward id references
                        Files.writeString(o, x);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- zip helpers
    interface Filter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, Filter filter) throws IOException {
        try (InputStream raw = Files.newInputStream(zip)) { unzipStream(raw, dest, filter); }
    }

    static void unzipStream(InputStream raw, Path dest, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(raw))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter keeps every entry.
                if (filter != null && !filter.keep(e.getName())) continue;
                Path o = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dest, such as "../x", is skipped, so
                // nothing is written outside dest.
                if (!o.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(o); continue; }
                Files.createDirectories(o.getParent());
                // Files.copy reads only the current entry, since the zip stream stops at each
                // entry's end.
                Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parents, so each directory is empty
            // when it is deleted.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
