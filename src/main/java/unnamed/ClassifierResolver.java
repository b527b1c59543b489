/*
 * Declares lookup hooks for descriptors, classifiers and supertypes, plus a hook that runs a
 * computation under runWithLock. Default is one shared instance that looks nothing up. Its
 * descriptor and classifier searches return null, and both type predicates return false. Its
 * runWithLock just invokes the function on the caller's thread, and it reads supertypes straight
 * from the config's constructor.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public abstract class ClassifierResolver extends BaseResolver {
    public abstract MediaConfig findDescriptor(kl4 classId);

    public abstract ResolvedValue runWithLock(MediaConfig mediaConfig, Function0 function0);

    public abstract boolean isSpecialType(Header2 header);

    public abstract boolean isReadOnly(don annotations);

    public abstract Classifier findClassifier(CopyableState copyableState);

    public abstract Collection getSupertypes(MediaConfig mediaConfig);

    public abstract swd castToDescriptor(Item4 item);

    public static final class Default extends ClassifierResolver {
        public static final Default INSTANCE = new Default();

        @Override
        public Item4 refine(Item4 item) {
            // refine only casts, so an item that is not an swd throws ClassCastException.
            return castToDescriptor(item);
        }

        @Override
        public MediaConfig findDescriptor(kl4 classId) {
            classId.getClass();
            // Every argument is null-checked even where the result is a constant.
            return null;
        }

        @Override
        public ResolvedValue runWithLock(MediaConfig mediaConfig, Function0 function) {
            mediaConfig.getClass();
            function.getClass();
            return (ResolvedValue) function.invoke();
        }

        @Override
        public boolean isSpecialType(Header2 header2) {
            header2.getClass();
            return false;
        }

        @Override
        public boolean isReadOnly(don annotations) {
            annotations.getClass();
            return false;
        }

        @Override
        public Collection getSupertypes(MediaConfig mediaConfig) {
            mediaConfig.getClass();
            // The constructor's supertype collection is returned as it is; a null collection fails
            // the getClass() check below.
            Collection supertypes = mediaConfig.getConstructor().getSupertypes();
            supertypes.getClass();
            return supertypes;
        }

        @Override
        public swd castToDescriptor(Item4 item) {
            item.getClass();
            return (swd) item;
        }

        @Override
        public MediaConfig findClassifier(CopyableState copyableState) {
            copyableState.getClass();
            return null;
        }
    }
}
