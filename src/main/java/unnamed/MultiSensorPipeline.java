/*
 * Holds two stages, a ToggleStage followed by a RateStage, both created in the constructor and
 * returned in that order by getStages(). Each method forwards to one stage: time conversion and
 * rate samples go to the rate stage, while the flag and value reads go to the toggle stage.
 */
package unnamed;

/**
 * Two-stage pipeline: a toggleable stage followed by a rate stage.
 */
public final class MultiSensorPipeline {
    public final Stage[] stages;
    public final ToggleStage primaryStage;
    public final RateStage secondaryStage;

    public MultiSensorPipeline(Stage... extraStages) {
        ToggleStage primary = new ToggleStage();
        RateStage secondary = new RateStage();
        stages = new Stage[2];
        System.arraycopy(extraStages, 0, stages, 0, 0);
        primaryStage = primary;
        secondaryStage = secondary;
        stages[0] = primaryStage;
        stages[1] = secondaryStage;
    }

    public final long convertTime(long timestamp) {
        return secondaryStage.convert(timestamp);
    }

    public final long readPrimary() {
        return primaryStage.getValue();
    }

    public final RateParams forwardSample(RateParams sample) {
        RateParams blobView = sample;
        // Both rates from the sample are copied into the rate stage, and the same sample object is
        // returned unchanged.
        secondaryStage.setPrimaryRate(sample.primaryRate);
        secondaryStage.setSecondaryRate(blobView.secondaryRate);
        return blobView;
    }

    public final boolean setFlag(boolean value) {
        boolean input = value;
        primaryStage.setEnabled(value);
        return input;
    }

    public final Stage[] getStages() {
        return stages;
    }
}
