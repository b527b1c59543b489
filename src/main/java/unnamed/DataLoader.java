package unnamed;

import io.reactivex.Single;

/**
 * Three sources for the same data, each returned as an RxJava Single.
 */
public interface DataLoader {

  public abstract Single loadLocal();
  public abstract Single loadRemote();

  public abstract Single loadDefault();

}
