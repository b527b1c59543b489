/*
 * Returns the shared SingletonFactory2 instance as a Factory2.
 */
package unnamed;

public abstract class ServiceLocator6
{

	public static Factory2 get()
	{
		return SingletonFactory2.INSTANCE;
	}

}
