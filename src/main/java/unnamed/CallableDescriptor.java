/*
 * Interface for a callable declaration that exposes its type parameters, its dispatch, extension
 * and context receivers, its value parameters, return type, suspend flag, original and overridden
 * descriptors, and keyed data.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends Annotatable, Named, DeclarationLike {

  Object getData(DataKey key);

  List getTypeParameters();

  ReceiverParameterDescriptor getDispatchReceiverParameter();

  ReceiverParameterDescriptor getExtensionReceiverParameter();

  List getContextReceiverParameters();

  List getValueParameters();

  KotlinType getReturnType();

  CallableDescriptor getOriginal();

  Collection getOverriddenDescriptors();

  boolean isSuspend();

  /**
   * Empty interface whose only role here is to serve as the key type for getData.
   */
  interface DataKey {}

}
