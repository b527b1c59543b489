/*
 * Holds a height and a visible height, compared field by field in equals and printed by toString,
 * where the data part always reads as null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PipelineViewData {
    public int height;
    public int visibleHeight;

    public PipelineViewData(PipelineData pipelineData, int height, int visibleHeight) {
        throw null;
    }

    public final PipelineData getData() {
        return null;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getVisibleHeight() {
        return this.visibleHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object of any other type, or null, is never equal.
        if (!(other instanceof PipelineViewData)) {
            return false;
        }
        PipelineViewData pipelineViewData = (PipelineViewData) other;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        // Height is compared before visible height; both must match.
        if (this.height != pipelineViewData.height) {
            return false;
        }
        return this.visibleHeight == pipelineViewData.visibleHeight;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "PipelineViewData(data=null, height=" + this.height + ", visibleHeight=" + this.visibleHeight + ")";
    }
}
