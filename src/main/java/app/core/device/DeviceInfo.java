/*
 * Plain holder of a device's model name and OS release string.
 */
package app.core.device;

public class DeviceInfo {
    public String model;
    public String osVersion;
}
