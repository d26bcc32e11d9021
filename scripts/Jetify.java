/*
 * Copies a jar entry by entry, rewriting each .class file with ASM's ClassRemapper so that every
 * class name starting with a support-library prefix takes its androidx prefix, while all other
 * entries are copied unchanged. The remapper checks PREFIXES in order and uses the first match.
 * Both streams close together when the loop ends or throws.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the old support-library class names in a jar to their androidx names (what Android's
 * jetifier does for Gradle builds), for the served AARs that were compiled against the support library.
 * Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Order matters: the ViewPager entry must stay above the general v4/view entry, or
     * android/support/v4/view/ViewPager would become androidx/core/view/ViewPager.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) {
                    // Example: android/support/v4/app/Fragment$1 matches the v4/app prefix and
                    // becomes androidx/fragment/app/Fragment$1, with the suffix kept.
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                return name;
            }
        };
        // Missing arguments throw ArrayIndexOutOfBoundsException before any file is opened.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // With flags 0 on reader and writer, frames and max stack sizes are copied
                    // with their names remapped, not recomputed; recomputing frames would need the
                    // referenced classes to be loadable.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Only the name is copied to the new entry, so time and compression take the
                // stream's defaults.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
