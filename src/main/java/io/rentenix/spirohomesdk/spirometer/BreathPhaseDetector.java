/*
 * Finds coughs in a stream of exhalation flow samples with a small state machine. It waits for
 * flow above 2.0, follows the peak, and switches to tracking the valley once flow drops below 80%
 * of that peak. It records a cough when flow climbs more than 15% of the peak above the lowest
 * valley. reset must run first, because the phase starts null and only reset sets the sample index
 * to -1.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.util.ArrayList;
import java.util.List;

class BreathPhaseDetector {
   private BreathState phase;
   private int sampleIndex;
   private double peakFlow;
   private double valleyFlow;
   private double coughThreshold;
   // Sample indexes at which a cough was detected
   private final List<Integer> coughIndices = new ArrayList<>();


   public List<Integer> getCoughIndices() {
      return coughIndices;
   }

   /**
    * Both bounds are exclusive, so a cough at exactly startIndex or endIndex is not counted.
    */
   boolean hasCoughBetween(int startIndex, int endIndex) {
      for (int index : coughIndices) {
         if (index < endIndex && index > startIndex) {
            return true;
         }
      }

      return false;
   }

   boolean hasCoughs() {
      return !coughIndices.isEmpty();
   }

   void reset() {
      phase = BreathState.INHALATION;
      sampleIndex = -1;
      resetExtremes();
      coughIndices.clear();
   }

   void startExhalation() {
      phase = BreathState.EXHALATION;
      resetExtremes();
   }

   void startInhalation() {
      phase = BreathState.INHALATION;
      resetExtremes();
   }

   public void processSample(double flow) {
      // Counts every sample, including those ignored in INHALATION and COUGH, so the indices match
      // the caller's stream.
      ++sampleIndex;
      switch (phase) {
         case PEAK_0:
            updatePeak(flow);
            break;
         case EXHALATION:
            updateExhalation(flow);
            break;
         case VALLEY:
            updateValley(flow);
            break;
         default:
            break;
      }
   }

   private void updatePeak(double flow) {
         trackPeak(flow);
         if (flow < peakFlow * 0.8) {
            phase = BreathState.VALLEY;
            trackValley(flow);
         }
   }

   private void updateExhalation(double flow) {
      trackPeak(flow);
      if (flow > 2.0) {
         phase = BreathState.PEAK_0;
      }
   }

   private void updateValley(double flow) {
      trackValley(flow);
      // Example: a peak of 6.0 and a lowest valley of 3.0 give a threshold of 0.9 + 3.0 = 3.9, so
      // a later sample of 4.0 is a cough. COUGH then ignores samples until a start call or reset.
      if (flow > coughThreshold) {
         phase = BreathState.COUGH;
         addCoughIndex(sampleIndex);
      }
   }

   private void resetExtremes() {
      peakFlow = 0.0d;
      valleyFlow = 0.0d;
   }

   private void trackPeak(double currentFlow) {
      if (currentFlow > peakFlow) {
         peakFlow = currentFlow;
         // The valley is pulled up with each new peak, so valley tracking starts from the peak
         // value.
         valleyFlow = currentFlow;
      }
   }

   private void trackValley(double currentFlow) {
      if (currentFlow < valleyFlow) {
         valleyFlow = currentFlow;
         coughThreshold = peakFlow * 0.15d + currentFlow;
      }
   }

   private void addCoughIndex(int index) {
      coughIndices.add(index);
   }

   private enum BreathState {
      INHALATION,
      EXHALATION,
      PEAK_0,
      VALLEY,
      COUGH
   }
}
