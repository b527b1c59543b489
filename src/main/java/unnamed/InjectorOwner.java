package unnamed;

/** The tree's name for dagger-android's {@link dagger.android.HasAndroidInjector}. */
public interface InjectorOwner extends dagger.android.HasAndroidInjector {
}
