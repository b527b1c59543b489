/*
 * Creates view holders by view type, first reusing a cached holder for that type and otherwise
 * asking the delegate registered for it. View types are also kept in a list whose positions serve
 * as the int codes taken by onCreateViewHolder, and indexOfViewType maps a type back to its code.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewHolderAdapterBase {
    public final Map cachedViewHolders;
    public final Map delegates;
    public final List viewTypes;

    public ViewHolderAdapterBase(Map map) {
        this.delegates = map;
        // The type list starts in the map's key iteration order; addDelegate appends, so existing
        // codes keep their positions.
        this.viewTypes = CollectionsKt.toMutableList((Collection) map.keySet());
        this.cachedViewHolders = new LinkedHashMap();
    }

    public RecyclableViewHolder createViewHolder(ViewGroup viewGroup, Object obj) {
        RecyclableViewHolder recyclableViewHolder = takeCachedViewHolder(obj);
        String viewTypeName = "No view type provided";
        // A new holder is initialized once on creation; cached holders are returned without that
        // call.
        if (recyclableViewHolder == null) {
            Logging.INSTANCE.getLogger().debug("onCreateViewHolder: viewType: " + (obj != null ? obj : viewTypeName));
            DelegateAdapter delegateAdapter = (DelegateAdapter) this.delegates.get(obj);
            if (delegateAdapter != null) {
                Context context = viewGroup.getContext();
                recyclableViewHolder = delegateAdapter.createViewHolder(context, viewGroup);
                recyclableViewHolder.initialize();
            } else {
                // An unregistered type throws IllegalStateException naming it, so the null check
                // below is not reached on that path.
                throwUnregisteredViewType(obj);
            }
        } else {
            AppLog logger = Logging.INSTANCE.getLogger();
            if (obj != null) {
                String objString = obj.toString();
                if (objString != null) {
                    viewTypeName = objString;
                }
            }
            logger.debug("returning cached view, viewType: ".concat(viewTypeName));
        }
        if (recyclableViewHolder != null) {
            return recyclableViewHolder;
        }
        Preconditions6.fail("Required value was null.");
        return null;
    }

    public DelegateAdapter getDelegate(Object obj) {
        return (DelegateAdapter) this.delegates.get(obj);
    }

    public final void addDelegate(Object viewType, DelegateAdapter delegateAdapter) {
        this.delegates.put(viewType, delegateAdapter);
        this.viewTypes.add(viewType);
    }

    public int indexOfViewType(Object obj) {
        return this.viewTypes.indexOf(obj);
    }

    /**
     * Takes the first cached holder for the type, removing it so it is handed out once; a type
     * with no list gives null.
     */
    public final RecyclableViewHolder takeCachedViewHolder(Object obj) {
        List list = (List) this.cachedViewHolders.get(obj);
        if (list != null) {
            return (RecyclableViewHolder) removeAt(list, 0);
        }
        return null;
    }

    public final Object removeAt(List list, int i) {
        Object objElementAt = CollectionsKt.elementAt(list, i);
        // Removal is by value, which drops the first equal element; for index 0 that is the
        // element just read.
        TypeIntrinsics.asMutableCollection((Collection) list).remove(objElementAt);
        return objElementAt;
    }

    public final void throwUnregisteredViewType(Object obj) {
        String strValueOf;
        if (obj == null || (strValueOf = obj.toString()) == null) {
            strValueOf = "";
        }
        throw new IllegalStateException(("viewType: " + strValueOf + ", is not registered with this adapter").toString());
    }

    public final RecyclableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // e.g. with types [A, B], code 1 creates a holder for B; a code outside the list makes
        // List.get throw.
        return createViewHolder(viewGroup, this.viewTypes.get(i));
    }
}
