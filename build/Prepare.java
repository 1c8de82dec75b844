/*
 * Unpacks Android library archives, generates R.java and a resource package with aapt, and writes
 * a properties file pointing at the results. main calls unpack for main-scope AARs, then for
 * test-scope AARs, then runs aapt, then writes the file. unpack opens each .aar as a zip, hands
 * every embedded jar to extractJar, copies res/ files into a folder per archive and, with
 * hasResources, collects manifest package names. The resDirs list and packages set are the only
 * state shared with main, and main reads them only after both unpack calls return. The file is
 * written only if aapt exits with 0.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin before compiling: unpacks the AARs that
 * dependency:copy-dependencies copied (classes into the class output, resources
 * for aapt), runs Debian's aapt to make R.java and the resource apk, and writes
 * the config Robolectric reads in binary resources mode.
 * Arguments: project dir, build dir, framework-res.apk.
 */
public class Prepare {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        String framework = args[2];
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Main-scope archives supply classes, extra resource folders and package names. The
        // TreeSet keeps the names sorted and drops duplicates.
        unpack(build.resolve("aars/main"), build.resolve("classes"), build.resolve("aar-res"), resDirs, packages);
        // Test archives pass null for resOut and packages, so unpack skips their res/ and manifest
        // entries. hasRes then stays false, and resDirs, also null, is never touched.
        unpack(build.resolve("aars/test"), build.resolve("test-classes"), null, null, null);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path rDir = build.resolve("generated-sources/r");
        Path apk = build.resolve("resources.ap_");
        Files.createDirectories(rDir);
        // -m makes aapt place R.java in package folders under the -J directory, and -f overwrites
        // an existing output apk.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-S", res.toString()));
        // Each archive's res folder becomes an extra -S after the project's own, and
        // --auto-add-overlay lets those folders add resources the project lacks.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // -A is passed only if the assets folder exists, though its path is still written to the
        // config below.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(Arrays.asList("-J", rDir.toString(), "-F", apk.toString()));
        // For example, packages {a.b, c.d} gives --extra-packages a.b:c.d, so aapt also writes an
        // R class in each of those packages.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit throws, which aborts this step before the config is written. The message
        // carries the full command.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);

        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Files.write with no options creates or truncates the file, one line per entry.
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + manifest,
                "android_merged_resources=" + res,
                "android_merged_assets=" + assets,
                "android_resource_apk=" + apk,
                "android_custom_package=com.evdeto"));
    }

    /**
     * Returns at once when the folder is missing, e.g. when there are no test-scope archives.
     */
    static void unpack(Path aars, Path classes, Path resOut, List<String> resDirs, Set<String> packages) throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : ds) {
                // replace removes every ".aar", so foo-1.0.aar gives the folder name foo-1.0. This
                // keeps each archive's resources in its own folder.
                String name = aar.getFileName().toString().replace(".aar", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    boolean hasRes = false;
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // Covers both the archive's main classes.jar and any bundled jars under
                        // libs/.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            extractJar(zip.getInputStream(e), classes);
                        } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                            hasRes = true;
                            // For example, res/values/values.xml from foo-1.0.aar lands at
                            // aar-res/foo-1.0/res/values/values.xml.
                            Path out = resOut.resolve(name).resolve(n);
                            Files.createDirectories(out.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        } else if (packages != null && n.equals("AndroidManifest.xml")) {
                            // The manifest is read as UTF-8 text, and only its first package="..."
                            // attribute is taken.
                            String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                            // hasResources scans the whole zip, not hasRes, because the manifest
                            // entry can come before any res/ entry in zip order. A library without
                            // resources adds no package.
                            if (m.find() && hasResources(zip)) packages.add(m.group(1));
                        }
                    }
                    // This is the res root of this archive, matching the paths built above.
                    if (hasRes) resDirs.add(resOut.resolve(name).resolve("res").toString());
                }
            }
        }
    }

    /**
     * True if any non-directory entry lies under res/. An archive with only res/ directory entries
     * gives false.
     */
    static boolean hasResources(ZipFile zip) {
        return Collections.list(zip.entries()).stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    /**
     * Reads the nested jar as a stream, so it never has to be written to disk first.
     */
    static void extractJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // META-INF entries are skipped so one jar's manifest or signature files never land in
            // the class output.
            if (e.isDirectory() || e.getName().startsWith("META-INF")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copies only up to the end of the current entry. REPLACE_EXISTING lets a later jar
            // overwrite a same-named file from an earlier one, in directory-listing order.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
