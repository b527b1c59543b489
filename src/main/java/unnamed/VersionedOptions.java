/*
 * Abstract options type whose default flags equal the base flags, assembled through a builder that
 * adds provider sources.
 */
package unnamed;

public abstract class VersionedOptions extends OptionsBase {

    public static final int DEFAULT_FLAGS = OptionsBase.BASE_FLAGS;

    public interface Builder {
        Builder withOption(ProviderSource option);

        VersionedOptions build();
    }

}
