/*
 * Defers creation of a carrier entity. It holds an entity factory and its view model, and on each
 * invoke passes both to the static createEntity method, returning a fresh result every time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyInvoker3 implements Function0 {
    public final CarrierViewModel.EntityFactory $this_carrierEntityFactory;
    public final CarrierViewModel $viewModel;

    public LazyInvoker3(CarrierViewModel.EntityFactory factory, CarrierViewModel viewModel) {
        this.$this_carrierEntityFactory = factory;
        this.$viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return CarrierViewModel.EntityFactory.createEntity(this.$this_carrierEntityFactory, this.$viewModel);
    }
}
