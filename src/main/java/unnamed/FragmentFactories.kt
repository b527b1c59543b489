package unnamed

/**
 * The fragment providers of the home screen's tabs in the fragment layout.
 */
data class FragmentFactories(
    val defaultFactory: FragmentProvider,
    val searchFactory: FragmentProvider,
    val newsFactory: FragmentProvider,
    val watchFactory: FragmentProvider,
    val weatherFactory: FragmentProvider,
)
