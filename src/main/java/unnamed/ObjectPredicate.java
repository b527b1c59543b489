package unnamed;

public interface ObjectPredicate {

	boolean invoke(Object o);

}
