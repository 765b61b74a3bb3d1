/*
 * Single-method source of a device identifier String.
 */
package app.device;

public interface DeviceIdSource {
  String getDeviceId();
}
