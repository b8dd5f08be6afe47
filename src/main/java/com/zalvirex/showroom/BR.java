package com.zalvirex.showroom;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int advantageVMLayout = 2;

  public static final int cartLayout = 3;

  public static final int cartProductVMLayout = 4;

  public static final int cartVPLayout = 5;

  public static final int countryLayout = 6;

  public static final int countrySelectedLayout = 7;

  public static final int deliveryBrand = 8;

  public static final int deliveryChoice = 9;

  public static final int deliveryOptionLayout = 10;

  public static final int deliveryOptionViewModelLayout = 11;

  public static final int deliveryProductLayout = 12;

  public static final int geoAddress = 13;

  public static final int isElevatedLayout = 14;

  public static final int isPublic = 15;

  public static final int isRelay = 16;

  public static final int isRelayChosen = 17;

  public static final int isSaldiLayout = 18;

  public static final int isSelected = 19;

  public static final int isTablet = 20;

  public static final int mode = 21;

  public static final int modeLayout = 22;

  public static final int notification = 23;

  public static final int option = 24;

  public static final int orderLayout = 25;

  public static final int personnalInfo = 26;

  public static final int quantity = 27;

  public static final int sale = 28;

  public static final int saleLayout = 29;

  public static final int selected = 30;

  public static final int selectedAdvantage = 31;

  public static final int size = 32;

  public static final int sponsor = 33;

  public static final int summaryLayout = 34;

  public static final int viewModel = 35;

  public static final int viewmodelLayout = 36;

  public static final int waps = 37;

  public static final int warrantyLayout = 38;
}
