/*
 * Catches layouts whose views no longer match the code that binds them, by inflating them under
 * the app theme in Robolectric. One test finds every generated view-binding class among the
 * compiled classes and calls its static inflate method. The other walks the source tree for
 * ButterKnife _ViewBinding classes, reads the layouts their target's source refers to, and tries
 * each until one binds. Both tests add failures, reduced to their innermost cause, to one shared
 * list and assert at the end that it is empty, so a single run reports every broken layout.
 */
package io.rentenix.spirohome.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import io.rentenix.spirohome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Every layout inflates and binds through the binding classes that name it, so a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * The themed context lets layouts resolve theme attributes while they inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The compiled classes directory is resolved from the working directory.
        File[] classes = new File("target/classes/io/rentenix/spirohome/databinding").listFiles();
        int count = 0;
        for (File file : classes) {
            String name = file.getName();
            // Skips other files, including nested class files, whose names do not end this way.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                // inflate(LayoutInflater) is static, so the receiver is null; reflection wraps any
                // failure, and cause unwraps it.
                type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                failures.add(type.getSimpleName() + ": " + cause(e));
            }
            count++;
        }
        // Requires more than 90 classes, so a run that finds almost none cannot pass without
        // testing anything.
        assertTrue("no binding classes", count > 90);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Each ButterKnife *_ViewBinding binds one of the layouts that its target's source names. */
    @Test
    public void everyButterKnifeBindingFindsItsViews() throws Exception {
        // Unsafe.allocateInstance creates the target object without running any constructor, which
        // gives the binding an instance to assign views to.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Pattern layoutRef = Pattern.compile("R\\.layout\\.(\\w+)");
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).toList();
        }
        assertTrue("no ButterKnife bindings", bindings.size() > 30);
        for (Path path : bindings) {
            String className = Paths.get("src/main/java").relativize(path).toString()
                    .replace(".java", "").replace(File.separatorChar, '.');
            Constructor<?> constructor = Class.forName(className).getConstructors()[0];
            Class<?> targetType = constructor.getParameterTypes()[0];
            // Strips _ViewBinding and any $Inner suffix, so a nested target maps to its outer
            // class's source file; the Kotlin file is used when no .java file exists.
            String base = path.toString().replaceAll("(\\$\\w+)?_ViewBinding\\.java$", "");
            Path source = Files.exists(Paths.get(base + ".java")) ? Paths.get(base + ".java") : Paths.get(base + ".kt");
            Matcher m = layoutRef.matcher(Files.readString(source));
            List<String> tried = new ArrayList<>();
            boolean bound = false;
            // Tries each R.layout reference in source order until one layout binds; the error of
            // every failed attempt is kept for the report.
            while (!bound && m.find()) {
                int layout = R.layout.class.getField(m.group(1)).getInt(null);
                // Allocates a fresh target for each attempt, so fields set by a failed bind do not
                // carry into the next one.
                Object target = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, targetType);
                try {
                    View root = inflater.inflate(layout, null, false);
                    constructor.newInstance(target, root);
                    bound = true;
                } catch (Exception e) {
                    tried.add(m.group(1) + ": " + cause(e));
                }
            }
            if (!bound) failures.add(className + " " + tried);
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static String cause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e.toString();
    }
}
