/*
 * Reads the app's R.txt into a map of ids keyed "type/name" and a map of styleable arrays, then
 * learns framework attribute ids from the app's styleable index fields. Every manifest under the
 * AAR folder that has a sibling R.txt and a package other than the app's has its R.txt lines
 * turned into Java declarations. These are kept in sorted maps by package, type and field name.
 * Styleable arrays are rebuilt from their index fields, which are renumbered to match. Last, one
 * R.java per package is written under the output folder.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step: writes an R class for each unpacked AAR library (a folder with AndroidManifest.xml
 * and R.txt), so the libraries' own code finds its resources in the table aapt compiled for the app.
 * Ids come from the app's R.txt; a name the merged table lacks gets an unused id. Styleable arrays
 * are rebuilt by attribute name and sorted ascending, as obtainStyledAttributes expects.
 * Usage: java GenR.java <app R.txt> <aar folder> <source output folder> <app package>
 */
public class GenR {
    private static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");
    /**
     * Next id for a name the app lacks. One counter serves every library and every styleable
     * entry, so the same missing name in two libraries gets two different ids.
     */
    private static int unused = 0x7fff0000;

    /**
     * Strips braces and whitespace, then decodes each value as hex or decimal: "{ 0x7f010001,
     * 0x7f010002 }" gives two ints, and "{ }" gives an empty array.
     */
    private static int[] array(String text) {
        String body = text.replaceAll("[{}\\s]", "");
        return body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(Integer::decode).toArray();
    }

    public static void main(String[] args) throws IOException {
        List<String> appLines = Files.readAllLines(Paths.get(args[0]));
        Map<String, Integer> appIds = new HashMap<>();
        Map<String, int[]> appArrays = new HashMap<>();
        for (String line : appLines) {
            // The limit of 4 keeps an array's spaced body whole in p[3].
            String[] p = line.split(" ", 4);
            if (p[0].equals("int[]")) appArrays.put(p[2], array(p[3]));
            else if (!p[1].equals("styleable")) appIds.put(p[1] + "/" + p[2], Integer.decode(p[3].trim()));
        }
        // framework attribute ids, learnt from the app's styleable index fields "<Styleable>_android_<attr>"
        Map<String, Integer> frameworkAttrs = new HashMap<>();
        for (String line : appLines) {
            String[] p = line.split(" ", 4);
            if (!p[0].equals("int") || !p[1].equals("styleable")) continue;
            // Each "_android_" is tried from the left until the prefix names an array and the
            // index fits inside it; k + 9 skips the marker. For example, Foo_android_text = 2 with
            // Foo = {a, b, c} maps text to c.
            for (int k = p[2].indexOf("_android_"); k >= 0; k = p[2].indexOf("_android_", k + 1)) {
                int[] ids = appArrays.get(p[2].substring(0, k));
                int index = Integer.decode(p[3].trim());
                if (ids != null && index < ids.length) {
                    frameworkAttrs.put(p[2].substring(k + 9), ids[index]);
                    break;
                }
            }
        }

        // TreeMaps make the output sorted and repeatable. Folders that share a package merge into
        // one class, and a later equal name overwrites an earlier one.
        Map<String, TreeMap<String, TreeMap<String, String>>> packages = new TreeMap<>();
        List<Path> manifests;
        try (Stream<Path> files = Files.walk(Paths.get(args[1]))) {
            manifests = files.filter(f -> f.getFileName().toString().equals("AndroidManifest.xml")).collect(Collectors.toList());
        }
        for (Path manifest : manifests) {
            Path rTxt = manifest.resolveSibling("R.txt");
            Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
            // Skips folders without R.txt, manifests without a package attribute, and the app's
            // own package.
            if (!Files.exists(rTxt) || !m.find() || m.group(1).equals(args[3])) continue;
            TreeMap<String, TreeMap<String, String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            List<String> lines = Files.readAllLines(rTxt);
            Map<String, int[]> arrays = new HashMap<>();
            List<String[]> indexes = new ArrayList<>();
            for (String line : lines) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                if (p[0].equals("int[]")) {
                    arrays.put(p[2], array(p[3]));
                } else if (p[1].equals("styleable")) {
                    indexes.add(p);
                } else {
                    Integer id = appIds.get(p[1] + "/" + p[2]);
                    types.computeIfAbsent(p[1], k -> new TreeMap<>())
                            .put(p[2], "public static int " + p[2] + " = 0x" + Integer.toHexString(id != null ? id : unused++) + ";");
                }
            }
            // index fields -> [field, attribute name, library index], grouped by their longest styleable prefix
            Map<String, List<String[]>> children = new HashMap<>();
            for (String[] p : indexes) {
                String owner = null;
                for (String name : arrays.keySet()) {
                    // The longest matching array name wins: with arrays Foo and Foo_Bar, the field
                    // Foo_Bar_x belongs to Foo_Bar. A field that matches no array is dropped.
                    if (p[2].startsWith(name + "_") && (owner == null || name.length() > owner.length())) owner = name;
                }
                if (owner != null) {
                    children.computeIfAbsent(owner, k -> new ArrayList<>()).add(new String[] {p[2], p[2].substring(owner.length() + 1), p[3].trim()});
                }
            }
            // Created for every library, so each R class has a styleable class, even an empty one.
            TreeMap<String, String> styleables = types.computeIfAbsent("styleable", k -> new TreeMap<>());
            for (Map.Entry<String, int[]> styleable : arrays.entrySet()) {
                List<String[]> attrs = children.getOrDefault(styleable.getKey(), Collections.emptyList());
                // Only attributes that have an index field are kept, so the new array can be
                // shorter than the library's.
                int[] ids = new int[attrs.size()];
                for (int i = 0; i < ids.length; i++) {
                    int libIndex = Integer.decode(attrs.get(i)[2]);
                    int libId = libIndex < styleable.getValue().length ? styleable.getValue()[libIndex] : 0;
                    String attr = attrs.get(i)[1];
                    // A library id whose top byte is 0x01 is a framework id and stays as it is.
                    // Otherwise an android_ attribute takes the id learnt from the app, and any
                    // other attribute takes the app's attr id.
                    Integer id = (libId >>> 24) == 0x01 ? Integer.valueOf(libId)
                            : attr.startsWith("android_") ? frameworkAttrs.get(attr.substring(8)) : appIds.get("attr/" + attr);
                    ids[i] = id != null ? id : unused++;
                }
                Integer[] order = new Integer[ids.length];
                for (int i = 0; i < order.length; i++) order[i] = i;
                // Sorts positions rather than ids, so each index field can follow its attribute:
                // ids {0x7f05, 0x0101, 0x7f03} give order [1, 2, 0].
                Arrays.sort(order, Comparator.comparingInt(i -> ids[i]));
                StringBuilder decl = new StringBuilder("public static final int[] " + styleable.getKey() + " = {");
                for (int pos = 0; pos < order.length; pos++) {
                    decl.append(pos == 0 ? "" : ",").append("0x").append(Integer.toHexString(ids[order[pos]]));
                    // With that order the array reads {0x101,0x7f03,0x7f05}, and the fields of
                    // entries 1, 2 and 0 get indexes 0, 1 and 2.
                    String field = attrs.get(order[pos])[0];
                    styleables.put(field, "public static int " + field + " = " + pos + ";");
                }
                styleables.put(styleable.getKey(), decl.append("};").toString());
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> pkg : packages.entrySet()) {
            Path dir = Paths.get(args[2]).resolve(pkg.getKey().replace('.', '/'));
            Files.createDirectories(dir);
            try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(dir.resolve("R.java")))) {
                out.println("package " + pkg.getKey() + ";\n\npublic final class R {");
                for (Map.Entry<String, TreeMap<String, String>> type : pkg.getValue().entrySet()) {
                    out.println("  public static final class " + type.getKey() + " {");
                    type.getValue().values().forEach(decl -> out.println("    " + decl));
                    out.println("  }");
                }
                out.println("}");
            }
        }
        System.out.println("GenR: R classes for " + packages.size() + " library packages");
    }
}
