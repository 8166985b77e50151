package device;

/**
 * The device check's handle on the API; requests go through ApiHelper, so it holds nothing.
 */
public final class DeviceCheckRepository {
}
