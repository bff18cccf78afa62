package io.rentenix.spirohome.definition;

import java.util.Arrays;
import java.util.List;

/**
 * Session grades from best to worst: A to E by repeatability, U (only usable trials) and F (none).
 * A lower index is a better grade, so "at most grade X" means getIndex(g) <= getIndex("X").
 */
public class TestQuality {
    private static final List<String> GRADES = Arrays.asList("A", "B", "C", "D", "E", "U", "F");

    private TestQuality() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Position of the grade in A, B, C, D, E, U, F. A null or unknown grade gives -1, which ranks
     * before A.
     */
    public static int getIndex(String grade) {
        return GRADES.indexOf(grade);
    }
}
