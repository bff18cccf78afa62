/*
 * Runs a slow vital capacity test on top of PulmonaryTest's breath tracking. During tidal
 * breathing, each dormant or expiration sample checks whether the volume change is large enough to
 * start the manoeuvre. Inside the manoeuvre, the end of each expiration or inspiration appends a
 * volume, and the second one finishes it. onManoeuvreEnded then derives the results according to
 * the direction of the first breath. A timeout after one breath, or the 15-second expiration mark
 * after an inspiratory first breath, aborts the manoeuvre.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.util.ArrayList;
import java.util.List;

/**
 * Slow vital capacity test. After tidal breathing, the first two breaths of the manoeuvre are
 * stored as volumes, and their changes give VC, IC, IRV, ERV and VT.
 */
public class SvcTest extends PulmonaryTest {
   private float vcExpiratory;

   private float vcInspiratory;

   private float irvValue;

   private float icValue;

   private float vtValue;

   private float ervValue;

   private float vcValue;

   // Volume changes of the first two manoeuvre breaths
   private final List<Float> volumes = new ArrayList<>();

   /**
    * Sample index at the end of the first manoeuvre breath, taken from getLastIndex.
    */
   private int firstRespirationIndex = 0;

      @Override
      protected void onExpirationEnded() {
         super.onExpirationEnded();
         collectSample();
      }

      @Override
      protected void notifyExpirationTime15Seconds() {
         super.notifyExpirationTime15Seconds();
         float value = Float.NaN;
         if (!this.volumes.isEmpty()) {
            value = this.volumes.get(0);
         }
         // Applies only when the first breath was inspiratory (negative). The volume so far is
         // stored as the second value before the abort.
         if (!Float.isNaN(value) && value < 0.0f) {
            this.volumes.add(getVolumeSinceStart());
            requestAbort();
         }
      }

      @Override
      protected void notifyTimeout() {
         super.notifyTimeout();
         if (isManoeuvre() && this.volumes.size() == 1) {
            abortManoeuvre();
         }
      }

      @Override
      protected void onInspirationEnded() {
         super.onInspirationEnded();
         collectSample();
      }

   private void collectSample() {
      if (isManoeuvre()) {
         this.volumes.add(getTidalVolumeChange());
         if (this.volumes.size() == 1) {
            this.firstRespirationIndex = getLastIndex();
         } else if (this.volumes.size() == 2) {
            finishManoeuvre();
         }
      }
   }

   private void checkTidalThreshold() {
      // Example: with stableRange 0.5, the manoeuvre starts once a change reaches 0.75. Once 20
      // deltas exist, a change of 1.5 × averageFlow is enough in any state.
      if ((getTestState() == TestPhase.TIDAL && Math.abs(getTidalVolumeChange()) >= this.stableRange * 1.5d) || (this.tidalDeltas.size() >= 20 && Math.abs(getTidalVolumeChange()) >= this.averageFlow * 1.5d)) {
         beginManoeuvre();
      }
      // More than 20 deltas means at least 21, which getTidalCount reports as 10. This fires on
      // every checked sample while the state stays TIDAL.
      if (this.testState == TestPhase.TIDAL && this.tidalDeltas.size() > 20) {
         this.listener.onTenTidalAchieved();
      }
   }

      @Override
      protected void onManoeuvreEnded() {
         super.onManoeuvreEnded();
         int size = this.volumes.size();
         float f = Float.NaN;
         float value = size > 0 ? this.volumes.get(0) : Float.NaN;
         if (size > 1) {
            f = this.volumes.get(1);
         }
         // Nothing is computed unless a second volume exists.
         if (!Float.isNaN(f)) {
            float f2 = this.stableRange;
            if (f2 == Float.MAX_VALUE) {
               f2 = this.averageFlow;
            }
            float abs = Math.abs(f2);
            this.vtValue = abs;
            // Inspiration came first. Example: volumes -2.5 and 4.0 with VT 0.5 give IC 2.5, VC
            // 4.0, IRV 2.0 and ERV 1.5.
            if (value < 0.0f) {
               float f3 = -value;
               this.icValue = f3;
               this.vcExpiratory = f;
               this.vcValue = f;
               this.vcInspiratory = Float.NaN;
               this.irvValue = f3 - abs;
               this.ervValue = f - f3;
               return;
            }
            // Expiration came first. Example: volumes 1.2 and -4.0 with VT 0.5 give ERV 0.7, VC
            // 4.0, IC 3.3 and IRV 2.8.
            this.ervValue = value - abs;
            float f4 = -f;
            this.vcInspiratory = f4;
            this.vcExpiratory = Float.NaN;
            this.vcValue = f4;
            this.icValue = f4 - this.ervValue;
            this.irvValue = this.icValue - this.vtValue;
         }
      }

      @Override
      protected void onManoeuvreStarted() {
         super.onManoeuvreStarted();
         // Tells listeners which direction the manoeuvre opened with; other phases send nothing.
         if (this.phase == Phase.EXPIRATION) {
            notifyManoeuvreExpirationStarted();
         } else if (this.phase == Phase.INSPIRATION) {
            notifyManoeuvreInspirationStarted();
         }
      }

      @Override
      protected void notifyTestStarted() {
         super.notifyTestStarted();
         this.volumes.clear();
         // All result fields are cleared here, so an incomplete manoeuvre reports no values.
         this.vcExpiratory = Float.NaN;
         this.vcInspiratory = Float.NaN;
         this.vcValue = Float.NaN;
         this.icValue = Float.NaN;
         this.irvValue = Float.NaN;
         this.ervValue = Float.NaN;
         this.vtValue = Float.NaN;
      }

      @Override
      protected void onDormantSample(float f) {
         super.onDormantSample(f);
         checkTidalThreshold();
      }

      @Override
      protected void onExpirationSample(float f) {
         super.onExpirationSample(f);
         checkTidalThreshold();
      }

      @Override
      protected void onSample(float f) {
         super.onSample(f);
      }

   public SvcTest() {
      this.testTypeId = 8;
      setTimeoutSeconds(61);
   }

   public float getVCEx() {
      return this.vcExpiratory;
   }

   public float getVCIn() {
      return this.vcInspiratory;
   }

   public float getERV() {
      // Returns the absolute value, since ervValue can come out negative in the inspiration-first
      // case.
      return Math.abs(this.ervValue);
   }

   public float getVC() {
      return this.vcValue;
   }

   public float getIC() {
      return this.icValue;
   }

   public float getIRV() {
      return this.irvValue;
   }

   public float getVT() {
      return this.vtValue;
   }

   public int getTidalCount() {
      // Integer halving: 21 deltas report 10.
      return this.tidalDeltas.size() / 2;
   }

   public int getFirstRespirationVolumeIndex() {
      return this.firstRespirationIndex;
   }
}
