package veldetra.app.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "veldetra.app.presentation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "postbar";
  public static final String BASE_URL = "https://app.courier.example/";
  public static final String BASE_APP_DOWNLOAD_URL = "https://app.courier.example/";
}
