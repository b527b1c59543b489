package unnamed;

/**
 * Each constant caps how many batches one upload job sends; LOW sends one per job.
 */
public enum UploadBatchLimit {
    LOW(1),
    MEDIUM(20),
    HIGH(100);

    private final int maxBatchesPerUploadJob;

    UploadBatchLimit(final int maxBatchesPerUploadJob) {
        this.maxBatchesPerUploadJob = maxBatchesPerUploadJob;
    }

    /**
     * The maximum number of batches to be uploaded per upload job.
     *
     * @return An integer indicating the maximum number of batches per upload job.
     */
    public final int getMaxBatchesPerUploadJob() {
        return maxBatchesPerUploadJob;
    }
}
