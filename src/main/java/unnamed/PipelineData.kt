package unnamed

/** The data a tracked view carries along with its heights (`PipelineViewData.data`). */
interface PipelineData
