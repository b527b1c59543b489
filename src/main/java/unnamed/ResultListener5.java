package unnamed;

public interface ResultListener5 {
    void onResult(ResultEvent event);
}
