/*
 * ValueHolder that exposes a ConfigValue and produces a ConfigurableValue from a ConfigInput
 * through copyWith.
 */
package unnamed;

public interface ConfigurableValue extends ValueHolder {

    ConfigurableValue copyWith(ConfigInput input);

    ConfigValue getValue();
}
