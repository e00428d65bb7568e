package hot.posthaste.rushingclean;

/** Binding-variable ids, as DataBinderMapperImpl's BR table names them. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
