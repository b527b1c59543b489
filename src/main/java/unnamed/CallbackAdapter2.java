package unnamed;

import kotlin.jvm.functions.Function0;

// Function that resolves a value from the given ViewModelOwner
public class CallbackAdapter2 implements Function0 {
    public final ViewModelOwner owner;

    public CallbackAdapter2(ViewModelOwner owner) {
        this.owner = owner;
    }


    @Override
    public Object invoke() {
        return ViewModelOwner.resolve(owner);
    }
}
