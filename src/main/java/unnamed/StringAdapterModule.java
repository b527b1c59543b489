/*
 * Maps strings to location-loading commands and builds components. stringMapper wraps fromString,
 * which turns a non-null string into a LoadLocationCommand. buildRequest sets the module on a
 * builder and builds the component.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StringAdapterModule {

  public static ActionEvent fromString(String value) {
    value.getClass();
    return new LocationCommand.LoadLocationCommand(value);
  }


  public final Function1 stringMapper() {
    return obj -> StringAdapterModule.fromString((String) obj);
  }

  public final MviCycleFacade getBuilderState(ComponentBase3 builder) {
    builder.getClass();
    // A null cycle facade throws NullPointerException here instead of being returned.
    MviCycleFacade state = builder.getCycleFacade();
    state.getClass();
    return state;
  }

  public final ComponentBase3 buildRequest(ComponentBase3.Builder state, ModuleSpec module) {
    state.getClass();
    module.getClass();
    return state.setModule(module).build();
  }
}
