package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.evtetec.abcnews.home.feed.injection.compose.HomeFeedLayoutSubcomponent
import com.evtetec.activity.home.HomeActivity

/**
 * A layout page of the home screen's fragment layout: the layout its arguments name (set by
 * ArgumentFragmentFactory, read by ArgumentsParser), drawn by LayoutContent with the dependencies
 * that the hosting HomeActivity's layout components build for this fragment (its view models in
 * the fragment's store, its loads tied to the fragment's view).
 */
open class HomeFeedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = HomeFeedLayoutSubcomponent.Factory.Provider()
        (requireActivity() as HomeActivity).listener.register(provider)
        val dependencies = provider.factory.create(ArgumentsParser.parseArguments(requireArguments()), this, viewLifecycleOwner).dependencies
        (view as ComposeView).setContent { LayoutContent.Render(dependencies) }
    }
}
