package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * A method that is called reflectively with a list of arguments.
 */

public interface ReflectiveMethod {
	String getName();

	int getArgumentCount();

	/**
	 * Callers must handle the listed checked reflection exceptions.
	 */
	MainDispatcherBase invoke(List argBlocks)
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
