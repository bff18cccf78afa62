/*
 * Keeps a volume correction factor derived from temperature, relative humidity and altitude. Each
 * setter recomputes it. The initial 1.092 matches the defaults of 25, 50 and 0.
 */
package io.rentenix.spirohomesdk.spirometer;

class BtpsCalculator {
   private float btpsFactor = 1.092f;
   private boolean enabled = true;
   private float humidity = 50.0f;
   private float altitude = 0.0f;
   private float temperature = 25.0f;

   float getExpansionFactor() {
      return 1.0256f;
   }

   void setTemperature(float f) {
      this.temperature = f;
      updateFactor();
   }

   void setAltitude(float f) {
      this.altitude = f;
      updateFactor();
   }

   void setHumidity(float f) {
      this.humidity = f;
      updateFactor();
   }

   void setEnabled(boolean z) {
      this.enabled = z;
   }

   boolean isEnabled() {
      return this.enabled;
   }

   private float ambientPressure() {
      // Pressure in hPa: 1013 at altitude 0, falling as altitude rises.
      return (float) (Math.pow(1.0d - ((((double) this.altitude) * 0.0065d) / 288.0d), 5.255000114440918d) * 1013.0d);
   }

   private float saturatedVaporPressure() {
      float f = this.temperature;
      // Humidity percent times the saturation pressure. At 25 and 50%, this is about 0.5 × 31.7 =
      // 15.8.
      return (float) ((double) (this.humidity / 100.0f) * 6.1121d * Math.exp((18.678d - (((double) f) / 234.5d)) * (((double) f) / (257.14d + ((double) f)))));
   }

   private void updateFactor() {
      double ambientPressure = (double) (ambientPressure() - saturatedVaporPressure());
      // With the defaults: (1013 - 15.8) / (1013 - 62.66) × 310 / 298 ≈ 1.049 × 1.040 ≈ 1.092.
      this.btpsFactor = (float) (ambientPressure / (ambientPressure() - 62.6615d) * 310.0d / (this.temperature + 273.0f));
   }

   float getBtpsFactor() {
      return this.btpsFactor;
   }
}
