/*
 * Parses a semicolon-separated resource into tables of SpLine values, one table per measurement
 * prefix, each keyed by the age in the row's first cell. Each of the eight getters names a prefix
 * and goes through table(). On the first call table() reads the whole file into a static map, and
 * later calls are served from that map. read() pairs each "_Mspline" column with the "_Lspline"
 * and "_Sspline" columns of the same prefix, and cell() turns a missing column or an empty cell
 * into 0.
 */
package com.example.glipredicted;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GLI-2012 age-specific spline offsets, keyed by age (3 to 95 in steps of 0.25), read once from
 * the gli_2012_splines.csv resource. An empty cell is an offset of 0.
 */
class LookupTables {
    private static final String FILE = "/gli_2012_splines.csv";
    /**
     * Null until the first successful read; a read that throws leaves it null, so the next call
     * tries again.
     */
    private static Map<String, Map<Float, SpLine>> tables;

    static Map<Float, SpLine> getTableFev1Male() { return table("FEV1_males"); }
    static Map<Float, SpLine> getTableFev1Female() { return table("FEV1_females"); }
    static Map<Float, SpLine> getTableFvcMale() { return table("FVC_males"); }
    static Map<Float, SpLine> getTableFvcFemale() { return table("FVC_females"); }
    static Map<Float, SpLine> getTableFev1FvcMale() { return table("FEV1FVC_males"); }
    static Map<Float, SpLine> getTableFev1FvcFemale() { return table("FEV1FVC_females"); }
    static Map<Float, SpLine> getTableFef2575Male() { return table("FEF25_75_males"); }
    static Map<Float, SpLine> getTableFef2575Female() { return table("FEF25_75_females"); }

    /**
     * Synchronized so concurrent first calls read the file only once. A name with no "_Mspline"
     * column gives null.
     */
    private static synchronized Map<Float, SpLine> table(String name) {
        if (tables == null) {
            tables = read();
        }
        return tables.get(name);
    }

    private static Map<String, Map<Float, SpLine>> read() {
        Map<String, Map<Float, SpLine>> result = new HashMap<>();
        try (InputStream in = LookupTables.class.getResourceAsStream(FILE);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<String> header = Arrays.asList(reader.readLine().split(";"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty cells, so cell positions still match the
                // header when the last columns are blank.
                String[] cells = line.split(";", -1);
                // Keys are Float objects, so a lookup must pass the exact float parsed here, such
                // as 3.25f. A first cell that does not parse throws NumberFormatException, which
                // is not caught here.
                Float age = Float.valueOf(cells[0]);
                for (String column : header) {
                    if (!column.endsWith("_Mspline")) {
                        continue;
                    }
                    // For example, "FVC_males_Mspline" gives the prefix "FVC_males", and the L and
                    // S columns are found by appending their suffixes; if either column is absent,
                    // indexOf gives -1 and that value becomes 0.
                    String name = column.substring(0, column.length() - "_Mspline".length());
                    SpLine spLine = new SpLine(cell(cells, header.indexOf(name + "_Lspline")),
                            cell(cells, header.indexOf(column)),
                            cell(cells, header.indexOf(name + "_Sspline")));
                    result.computeIfAbsent(name, key -> new HashMap<>()).put(age, spLine);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + FILE, e);
        }
        return result;
    }

    private static float cell(String[] cells, int index) {
        return index < 0 || index >= cells.length || cells[index].isEmpty() ? 0f : Float.parseFloat(cells[index]);
    }
}
