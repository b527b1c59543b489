package unnamed;

/**
 * The device flags' bool ids ({@code is_fire_tv}): the fields of {@link BoolResourceIds}.
 */
public abstract class DeviceFlags extends BoolResourceIds {
}
