/*
 * Provides a ConfiguredController view model scoped to a fragment, plus the service, helper and
 * factory it needs. provideViewModel registers a creator with a ViewModelProvider factory, so
 * createController runs only when the fragment's store has no controller yet. Controller errors
 * are sent to the fail handler together with the controller's class name.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Module that provides the ConfiguredController view model and its dependencies.
 */
public final class ViewModelModule5
{

	public static ConfiguredController createController(ServiceWrapper service, FactoryHolder factory, ViewModelHelper helper, ViewModelStorage store, AnalyticsLogger2 analytics, Function2 fail)
	{
		// The lambda adapts the controller's one-argument error callback to the two-argument fail
		// handler.
		return new ConfiguredController(service, factory, helper, store, err -> reportError(fail, (Throwable) err), analytics);
	}

	// Forwards controller errors to the failure handler, tagged with the controller class name
	public static final Unit reportError(Function2 fail, Throwable err)
	{
		fail.invoke(ConfiguredController.class.getName(), err);
		return Unit.INSTANCE;
	}

	public final ServiceWrapper provideService(Courier courier)
	{
		return new ServiceWrapper(courier);
	}

	public final ViewModelHelper provideHelper()
	{
		return new ViewModelHelper();
	}

	public final FactoryHolder provideFactory()
	{
		return new FactoryHolder();
	}

	public final ConfiguredController provideViewModel( Fragment fragment, ServiceWrapper service, FactoryHolder factory, ViewModelHelper helper, ViewModelStorage store, Function2 fail, AnalyticsLogger2 analytics)
	{
		Function0 creator = () -> createController(service, factory, helper, store, analytics, fail);

		ViewModelProvider.Factory viewModelFactory = new ViewModelFactoryBuilder().with(ConfiguredController.class, creator).build();

		// Later calls get the instance already held in the fragment's store, so the creator is not
		// run again.
		return new ViewModelProvider(fragment, viewModelFactory)
		.get(ConfiguredController.class);
	}

}
