/*
 * Fixed integer ids for data binding variable names, numbered 0 to 3.
 */
package welritec.design.app;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
