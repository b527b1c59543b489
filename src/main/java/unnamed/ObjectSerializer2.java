/*
 * Serializes objects to bytes through one shared Serializer, built once at class load with the
 * default module.
 */
package unnamed;

public abstract class ObjectSerializer2
{
	public static final Serializer serializer;

	static
	{
		serializer = Serializer.builder()
				.withModule(SerializerModules.DEFAULT)
				.build();
	}

	public static byte[] serialize(Object serializable) {
		return serializer.toBytes(serializable);
	}
}
