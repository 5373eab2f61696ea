/*
 * Integer ids for data-binding variables, plus a reverse lookup from an id to its name.
 */
package lt.evtaro.dagosmanager;

/**
 * Binding variable ids, as the data-binding compiler writes them for the app. The numbers are the
 * ones the bindings' setVariable methods test for; 0 (_all) means "every property changed".
 */
public class BR {
  public static final int _all = 0;

  public static final int message = 1;

  public static final int clickListener = 2;

  /**
   * The ids are not consecutive: 3, 12 and 13 have no name here.
   */
  public static final int items = 4;

  public static final int infoGroup = 5;

  public static final int visible = 6;

  public static final int model = 7;

  public static final int info = 8;

  public static final int loading = 9;

  public static final int item = 10;

  public static final int title = 11;

  public static final int organization = 14;

  public static final int state = 15;

  public static final int refreshing = 16;

  public static final int text = 17;

  public static final int user = 18;

  public static final int viewModel = 19;

  /** Names by id, for DataBinderMapper.convertBrIdToString. */
  public static String nameOf(int id) {
    // Each case returns its field's name; for example, 7 gives "model" and 10 gives "item". An id
    // with no field, such as 3 or 12, falls through to default and gives null.
    switch (id) {
      case _all: return "_all";
      case message: return "message";
      case clickListener: return "clickListener";
      case items: return "items";
      case infoGroup: return "infoGroup";
      case visible: return "visible";
      case model: return "model";
      case info: return "info";
      case loading: return "loading";
      case item: return "item";
      case title: return "title";
      case organization: return "organization";
      case state: return "state";
      case refreshing: return "refreshing";
      case text: return "text";
      case user: return "user";
      case viewModel: return "viewModel";
      default: return null;
    }
  }
}
