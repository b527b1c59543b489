/*
 * Three sources, local, remote and default, each emitting one String through an RxJava Single.
 */
package unnamed;

import io.reactivex.Single;

public interface DataLoader {

  public abstract Single<String> loadLocal();
  public abstract Single<String> loadRemote();

  public abstract Single<String> loadDefault();

}
