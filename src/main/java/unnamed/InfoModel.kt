package unnamed

/** A piece of device information (BatteryInfo). */
interface InfoModel
