/*
 * Turns PartitionOwner.Mapper.mapChild into a one-argument function by holding the mapper and
 * owner; invoke casts its argument to NameSegment and forwards all three.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Fields: PartitionOwner.Mapper factory, PartitionOwner this_runAppCode
public class PartitionMapper implements Function1 {
    public final PartitionOwner.Mapper factory;
    public final PartitionOwner this_runAppCode;

    public PartitionMapper(PartitionOwner.Mapper factory, PartitionOwner this_runAppCode) {
        this.factory = factory;
        this.this_runAppCode = this_runAppCode;
    }

    @Override
    public Object invoke(Object name) {
        return PartitionOwner.Mapper.mapChild(this.factory, this.this_runAppCode, (NameSegment) name);
    }
}
