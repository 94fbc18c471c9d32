package app.res2;

/**
 * This class holds a single array ID, and callers read it at run time instead of inlining it.
 */
public final class ArrayRes {

  public static final int dl_side_bar_def_list;

  // Assigned at class initialization, so this is not a compile-time constant.
  static {
    dl_side_bar_def_list = 2130903040;
  }
}
