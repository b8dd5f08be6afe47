/*
 * Stores a measurement callback and registers, with the measurement SDK, a MeasurementListener
 * that is given this object, so the listener can reach that callback.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementListenerRegistrar {

  public MeasurementListenerRegistrar(
      AppMeasurementSdk appMeasurementSdk, Measurement.MeasurementCallback measurementCallback) {
    this.listener = measurementCallback;
    appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementListener(this));
  }

  public Measurement.MeasurementCallback listener;
}
