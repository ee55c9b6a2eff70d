import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Jetifier's work for a library built against the old support library (as the Android build does with
 * android.enableJetifier): rewrites its android/support references to their AndroidX classes.
 * Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java <classes.jar>   (rewritten in place)
 */
public class Jetify {
    static final Map<String, String> MAP = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");

    public static void main(String[] args) throws IOException {
        File jar = new File(args[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Remapper remapper = new SimpleRemapper(MAP);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar)); ZipOutputStream zout = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(bytes);
                zout.closeEntry();
            }
        }
        try (FileOutputStream f = new FileOutputStream(jar)) { out.writeTo(f); }
    }
}
