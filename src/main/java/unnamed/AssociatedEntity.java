/*
 * Pairs an Associated value with an untyped entity object through two getters.
 */
package unnamed;

import com.evtetec.api.unison.raw.Associated;

public interface AssociatedEntity {
    public abstract Associated getAssociated();
    
    public abstract Object getEntity();
}
