/*
 * Chart series for trend graphs: best, worst and average point lists for FEV1, FVC, PEF and
 * FEV1/FVC. The getters return the lists themselves, so callers fill them by adding Entry objects.
 * The summary getters then scan each series by its Y values: the maximum of the best list, the
 * minimum of the worst list and the mean of the average list.
 */
package io.rentenix.spirohome.models.viewModels;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class TrendViewModel {

    /**
     * Created empty and never replaced, so the getters never return null.
     */
    private List<Entry> fev1BestEntry = new ArrayList<>();
    private List<Entry> fev1WorstEntry = new ArrayList<>();
    private List<Entry> fev1AverageEntry = new ArrayList<>();

    private List<Entry> fvcBestEntry = new ArrayList<>();
    private List<Entry> fvcWorstEntry = new ArrayList<>();
    private List<Entry> fvcAverageEntry = new ArrayList<>();

    private List<Entry> pefBestEntry = new ArrayList<>();
    private List<Entry> pefWorstEntry = new ArrayList<>();
    private List<Entry> pefAverageEntry = new ArrayList<>();

    private List<Entry> fev1FvcBestEntry = new ArrayList<>();
    private List<Entry> fev1FvcWorstEntry = new ArrayList<>();
    private List<Entry> fev1FvcAverageEntry = new ArrayList<>();

    /**
     * Set by the caller and not computed from the entry lists.
     */
    private int sessionCount;


    public List<Entry> getFev1BestEntry() {
        return fev1BestEntry;
    }

    public List<Entry> getFev1WorstEntry() {
        return fev1WorstEntry;
    }

    public List<Entry> getFev1AverageEntry() {
        return fev1AverageEntry;
    }

    public List<Entry> getFvcBestEntry() {
        return fvcBestEntry;
    }

    public List<Entry> getFvcWorstEntry() {
        return fvcWorstEntry;
    }

    public List<Entry> getFvcAverageEntry() {
        return fvcAverageEntry;
    }

    public List<Entry> getPefBestEntry() {
        return pefBestEntry;
    }

    public List<Entry> getPefAverageEntry() {
        return pefAverageEntry;
    }

    public List<Entry> getPefWorstEntry() {
        return pefWorstEntry;
    }

    public List<Entry> getFev1FvcBestEntry() {
        return fev1FvcBestEntry;
    }

    public List<Entry> getFev1FvcWorstEntry() {
        return fev1FvcWorstEntry;
    }

    public List<Entry> getFev1FvcAverageEntry() {
        return fev1FvcAverageEntry;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    /**
     * Reads only the best series, so the value depends on what the caller added there.
     */
    public float getBestPef() {
        return findMax(pefBestEntry);
    }

    public float getWorstPef() {
        return findMin(pefWorstEntry);
    }

    public float getAveragePef() {
        return findAverage(pefAverageEntry);
    }

    public float getBestFev1() {
        return findMax(fev1BestEntry);
    }

    public float getWorstFev1() {
        return findMin(fev1WorstEntry);
    }

    public float getAverageFev1() {
        return findAverage(fev1AverageEntry);

    }

    public float getBestFvc() {
        return findMax(fvcBestEntry);
    }

    public float getWorstFvc() {
        return findMin(fvcWorstEntry);
    }

    public float getAverageFvc() {
        return findAverage(fvcAverageEntry);
    }

    public float getBestFev1Fvc() {
        return findMax(fev1FvcBestEntry);
    }

    public float getWorstFev1Fvc() {
        return findMin(fev1FvcWorstEntry);
    }

    public float getAverageFev1Fvc() {
        return findAverage(fev1FvcAverageEntry);
    }

    /**
     * Starts at 0, so an empty list or one with only negative Y values returns 0, while Y values
     * 1.2, 3.4 and 2.0 return 3.4.
     */
    private float findMax(List<Entry> entries) {
        float max = 0;
        for (Entry entry : entries) {
            if (max < entry.getY()) {
                max = entry.getY();
            }
        }
        return max;
    }

    /**
     * Starts at Float.MAX_VALUE, which is what an empty list returns, while Y values 4.0, 2.5 and
     * 3.1 return 2.5.
     */
    private float findMin(List<Entry> entries) {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries) {
            if (min > entry.getY()) {
                min = entry.getY();
            }
        }
        return min;
    }

    /**
     * Returns 0 for an empty list instead of dividing by zero, while Y values 2, 3 and 7 sum to 12
     * and return 4.
     */
    private float findAverage(List<Entry> entries) {
        float avg = 0;

        int size = entries.size();
        if (size != 0) {
            for (Entry entry : entries) {
                avg += entry.getY();
            }
            avg = avg / entries.size();
        }

        return avg;
    }
}
