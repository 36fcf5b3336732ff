package com.evdazo.ebloc.ro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdazo.ebloc.ro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 844;
  public static final String VERSION_NAME = "8.44";
  public static final String ENDPOINT_API_KEY = "";
  public static final String ENDPOINT_API_VERSION = "2.2";
  public static final String ENDPOINT_BASE = "https://www.portal.example/ajax/";
  public static final String ENDPOINT_CERT1 = "";
  public static final String ENDPOINT_CERT2 = "";
  public static final String ENDPOINT_HOSTNAME = "www.portal.example/ajax/";
}
