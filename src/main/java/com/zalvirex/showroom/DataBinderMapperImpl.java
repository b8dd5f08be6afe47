/*
 * Resolves Android data binding objects for this app's layouts. getDataBinder takes a layout
 * resource id and an inflated root view, turns the resource id into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP, compares the view's tag with the tag strings known for that
 * layout, and constructs the matching binding class, so a landscape, width-qualified or locale
 * variant of one layout can get its own binding type. getLayoutId goes the other way, from a tag
 * string to the resource id, through InnerLayoutIdLookup, while convertBrIdToString turns a
 * bindable-property number into its name through InnerBrLookup. All three tables are static,
 * filled once by static initialisers when their class loads, and only read afterwards in this
 * file. collectDependencies adds the base adapters mapper from the data binding library, so
 * layouts that mapper knows are covered too.
 */
package com.zalvirex.showroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CartItemBinding;
import unnamed.ItemCategoryParentBinding;
import unnamed.ItemDeliveryMerchantTabletBinding;
import unnamed.MpCartMerchantBinding;
import unnamed.NotificationSubitemBinding;
import unnamed.CartAddressesBindingImpl;
import unnamed.ProgressTimerBindingImpl;
import unnamed.PriceFilterBindingImpl;
import unnamed.ProductPrivateCopyBinding;
import unnamed.ProductTitleItemBinding;
import unnamed.BottomSheetDeliveryNotificationMoreBinding;
import unnamed.AuthenticationCheckBoxBinding;
import unnamed.ProductDetailBinding;
import unnamed.HoloItemBinding;
import unnamed.DialogProductUrlBinding;
import unnamed.WarrantyBinding;
import unnamed.RowWishlistItemBinding;
import unnamed.ConsentItemBinding;
import unnamed.DeliveryMoreOptionRelayBindingImpl;
import unnamed.CartItemBindingImpl;
import unnamed.AuthenticationFragmentBinding;
import unnamed.ItemSettingsBinding;
import unnamed.FragmentAddressGeoBinding;
import unnamed.FragmentMpDeliveryRelaysBindingImpl;
import unnamed.ReviewRatingBinding;
import unnamed.SummaryBinding;
import unnamed.AuthenticationBinding;
import unnamed.ProductDetailBinding2;
import unnamed.WebViewBinding;
import unnamed.HomeSaleBinding;
import unnamed.AccountUsedAdvantageBinding;
import unnamed.DeliveryNotificationContainerBinding;
import unnamed.MpCartPromoBinding;
import unnamed.ContentRegistrationCgvItBinding;
import unnamed.ItemOneyBinding;
import unnamed.FragmentAddressListBinding;
import unnamed.FragmentMyFavoritesBinding;
import unnamed.FragmentSaleDetailLandBinding;
import unnamed.ConsentSectionBinding;
import unnamed.SaleBandeauBinding;
import unnamed.ItemOneyTabletBinding;
import unnamed.SponsorDetailFilleulBindingImpl;
import unnamed.StoryItemBinding;
import unnamed.PopupProductsSortBinding;
import unnamed.WebviewInfoBinding;
import unnamed.ProductRecommendationsItemBindingImpl;
import unnamed.ConditionsBinding;
import unnamed.DeliveryProductBinding;
import unnamed.SaleSelectorBinding;
import unnamed.RatingReviewTitleBinding;
import unnamed.SponsorDetailFilleulTabletBinding;
import unnamed.ViewSummaryItemBinding;
import unnamed.FragmentAvailableAdvantagesBinding;
import unnamed.FragmentNoConnectionBinding;
import unnamed.FragmentSaleFavoritesBinding;
import unnamed.ProductGroupNameBindingImpl;
import unnamed.BottomSheetAddBirthdayBinding;
import unnamed.BottomSheetMessageBinding;
import unnamed.ConsentBinding;
import unnamed.OrderItemBinding2;
import unnamed.ProductStateBinding;
import unnamed.OrdersPublicViewBindingImpl;
import unnamed.ProductGroupNameTabletBinding;
import unnamed.ContainedHomeSaleBinding;
import unnamed.ItemBannerBinding;
import unnamed.ItemDeliveryRelayMapBinding;
import unnamed.MpDeliveryDefaultChoiceBinding;
import unnamed.ProductReviewBinding;
import unnamed.FragmentCartAdvantageBinding;
import unnamed.FragmentNotificationCenterBinding;
import unnamed.CountryBinding;
import unnamed.MpSummaryBinding;
import unnamed.ButtonLayoutBinding;
import unnamed.ContentMapRelayBinding;
import unnamed.OrderSectionBindingImpl;
import unnamed.ActivityEmptyForFragmentBinding;
import unnamed.AddressTextBindingImpl;
import unnamed.QuantityBindingImpl;
import unnamed.DeliveryOptionBinding2;
import unnamed.TitleBinding;
import unnamed.SaleDetailInfoBinding;
import unnamed.SponsorDetailTitleBinding;
import unnamed.FragmentCartEmptyBindingImpl;
import unnamed.FragmentNotificationSettingsBindingImpl;
import unnamed.AuthenticationRegistrationBinding;
import unnamed.AdvantageConditionBinding;
import unnamed.BottomSheetMpInfinityConditionWebviewBinding;
import unnamed.ItemCountryBinding;
import unnamed.ItemDeliveryTabBinding;
import unnamed.ItemPagerBinding;
import unnamed.SaleDetailInfoLandBinding;
import unnamed.ProductSectionBlockBinding;
import unnamed.RowAddressBinding2;
import unnamed.DeliverySelectBinding;
import unnamed.MapRelayBinding2;
import unnamed.FragmentConsentsDialogBindingImpl;
import unnamed.OrdersActivityBinding;
import unnamed.SponsorsActivityBinding;
import unnamed.MecaPromoBannerBinding;
import unnamed.LanguageSelectionBinding;
import unnamed.ProductQuantityBinding;
import unnamed.DeliveryAddressesContainerBinding;
import unnamed.ItemDeliveryTabsBinding;
import unnamed.ProductFavoriteBannerBinding;
import unnamed.SaleFavoriteBannerBinding;
import unnamed.ActivityMyWarrantiesBindingImpl;
import unnamed.ProfileMenuItemBinding;
import unnamed.RowFilterHeaderBinding;
import unnamed.MpDeliverySummaryBinding;
import unnamed.AboutBinding;
import unnamed.ChangePasswordBinding;
import unnamed.SponsorshipBinding;
import unnamed.SponsorshipLandBinding;
import unnamed.MerchantProductsBinding;
import unnamed.IconTextBinding2;
import unnamed.TextPairBinding;
import unnamed.CardItemBinding;
import unnamed.ButtonProgressBinding;
import unnamed.HomeBannerBindingImpl;
import unnamed.DeliveryAddressesInfoBinding;
import unnamed.DeliveryVerifNumBannerBinding;
import unnamed.SearchBarCategoriesBinding;
import unnamed.ProductFavoriteBinding;
import unnamed.SaleFavoriteBinding;
import unnamed.ContentMpCartBinding;
import unnamed.SponsorshipEmptyViewBinding;
import unnamed.RowFilterItemBinding;
import unnamed.CartAdvantageItemBinding;
import unnamed.NotificationButtonBinding;
import unnamed.FragmentDeliveryBinding2;
import unnamed.ProductOneyItemBinding;
import unnamed.ItemCategoryBinding;
import unnamed.FilterScreenBinding;
import unnamed.DeliveryBrandBinding;
import unnamed.HoloImageBinding;
import unnamed.SaleNotificationSuggestionBinding;
import unnamed.DeliveryBinding;
import unnamed.RegistrationFormBinding;
import unnamed.ProductSectionItemBindingImpl;
import unnamed.BottomSheetBirthdayBinding;
import unnamed.HelpTextBinding;
import unnamed.CartAdvantagesBinding;
import unnamed.NameIconBinding;
import unnamed.ExpiredCardBinding;
import unnamed.ContentOrdersBindingImpl;
import unnamed.DeliveryHelpListHeaderBindingImpl;
import unnamed.FragmentTermsBinding;
import unnamed.ProductOneyImageLayoutBinding;
import unnamed.BottomSheetStoryTellingBinding;
import unnamed.DeliveryOptionBinding;
import unnamed.ProductPurchaseBinding;
import unnamed.SearchSuggestBinding;
import unnamed.DeliveryMapBindingImpl;
import unnamed.HoloViewBindingImpl;
import unnamed.LinkDividerBinding;
import unnamed.ItemSectionBinding;
import unnamed.RowHomeFilterChipBinding;
import unnamed.CartProductAdvantageV2Binding;
import unnamed.VoucherBinding;
import unnamed.NotificationItemBindingImpl;
import unnamed.ContentProductsBinding;
import unnamed.DeliveryHelpListItemBindingImpl;
import unnamed.AdvantagesBinding;
import unnamed.FavoritesBinding;
import unnamed.BottomSheetCartVpChooserBinding;
import unnamed.CartBottomBlocBinding;
import unnamed.DeliveryConfirmBinding;
import unnamed.ProductRecommendationBinding;
import unnamed.SearchSuggestHistoryBinding;
import unnamed.DialogMpDeliveryAlertBinding;
import unnamed.FragmentUniversesBinding;
import unnamed.ProductPictoBinding;
import unnamed.RowHomeFilterItemBindingImpl;
import unnamed.CartTimelineBinding;
import unnamed.MpCartBrandBinding;
import unnamed.NotificationSearchBarBinding;
import unnamed.FragmentAccountBindingImpl;
import unnamed.FragmentProductsBinding;
import unnamed.ProductShippingBindingImpl;
import unnamed.BottomSheetDeliveryAddressBinding;
import unnamed.CartEmptyViewBinding;
import unnamed.DeliveryInfoBindingImpl;
import unnamed.ProductRecommendationListBinding;
import unnamed.SearchSuggestProductBinding;
import unnamed.DialogProductSectionBinding;
import unnamed.FragmentUsedAdvantagesBindingImpl;
import unnamed.ProductPictosBindingImpl;
import unnamed.RowSortItemBindingImpl;
import unnamed.ItemCategoryRowBinding;
import unnamed.MpCartInfinityBinding;
import unnamed.NotificationSectionBinding;
import unnamed.ContentWarrantyBindingImpl;
import unnamed.MarketplaceProductRatingBinding;
import unnamed.SubitemUniverseBinding;
import unnamed.AddressDetailBindingImpl;
import unnamed.FragmentProfileBindingImpl;
import unnamed.ProductShippingLabelBinding;
import unnamed.BottomSheetDeliveryHelpBinding;
import unnamed.ItemDeliveryMerchantBinding;
import unnamed.ProductRecommendationsBinding;
import unnamed.SearchSuggestSaleBinding;
import unnamed.SponsorshipTutorielBinding;
import unnamed.DialogProductSectionBlocksBinding;

/**
 * Keeps no instance state: every method reads only the static tables, so one instance behaves the
 * same as many. R.layout resource ids are never used as case labels directly; each is first mapped
 * to an internal constant from 1 to 188, and those constants drive the three switches in
 * getDataBinder. Keeping the constants, the lookup table, the switch cases and the tag strings in
 * InnerLayoutIdLookup in step is what lets a layout resolve; a layout missing from any one of them
 * resolves differently on that path.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 188 in alphabetical order of layout name. Numbering starts
   * at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 means an unknown
   * layout, and the 'localizedLayoutId > 0' guards in getDataBinder depend on no constant ever
   * being 0.
   */
  private static final int LAYOUT_ACTIVITYCONSENTSDISCLAIMER = 1;

  private static final int LAYOUT_ACTIVITYEMPTYFORFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYMYWARRANTIES = 3;

  private static final int LAYOUT_BOTTOMSHEETADDBIRTHDAY = 4;

  private static final int LAYOUT_BOTTOMSHEETADDRESSCOUNTRY = 5;

  private static final int LAYOUT_BOTTOMSHEETADVANTAGECONDITION = 6;

  private static final int LAYOUT_BOTTOMSHEETAUTHENTICATIONLANGUAGE = 7;

  private static final int LAYOUT_BOTTOMSHEETBANNERCONDITION = 8;

  private static final int LAYOUT_BOTTOMSHEETBIRTHDAY = 9;

  private static final int LAYOUT_BOTTOMSHEETCARTVPCHOOSER = 10;

  private static final int LAYOUT_BOTTOMSHEETDELIVERYADDRESS = 11;

  private static final int LAYOUT_BOTTOMSHEETDELIVERYHELP = 12;

  private static final int LAYOUT_BOTTOMSHEETDELIVERYNOTIFICATIONMORE = 13;

  private static final int LAYOUT_BOTTOMSHEETDELIVERYSUMMARY = 14;

  private static final int LAYOUT_BOTTOMSHEETMESSAGE = 15;

  private static final int LAYOUT_BOTTOMSHEETMPDELIVERYSUMMARY = 16;

  private static final int LAYOUT_BOTTOMSHEETMPINFINITYCONDITIONWEBVIEW = 17;

  private static final int LAYOUT_BOTTOMSHEETPURCHASE = 18;

  private static final int LAYOUT_BOTTOMSHEETSCREENSHOT = 19;

  private static final int LAYOUT_BOTTOMSHEETSEARCHFILTER = 20;

  /**
   * Id 21 has two accepted tags: the default folder gives BottomSheetStoryTellingBinding and the
   * layout-land folder gives ItemSectionBinding, both chosen inside the single case for 21.
   */
  private static final int LAYOUT_BOTTOMSHEETSTORYTELLING = 21;

  private static final int LAYOUT_CARTBOTTOMBLOCV2 = 22;

  private static final int LAYOUT_CARTEMPTYVIEW = 23;

  /**
   * Four tags share id 24, from the layout-fr, layout-it, layout-fr-rMA and default folders, and
   * each builds a different binding class; the case for 24 tests them in that order and the first
   * exact match wins.
   */
  private static final int LAYOUT_CONTENTAUTHENTICATIONREGISTRATIONCGV = 24;

  private static final int LAYOUT_CONTENTMAPRELAYHOUR = 25;

  private static final int LAYOUT_CONTENTMAPRELAYINFO = 26;

  private static final int LAYOUT_CONTENTMPCART = 27;

  private static final int LAYOUT_CONTENTORDERS = 28;

  private static final int LAYOUT_CONTENTPRODUCTS = 29;

  private static final int LAYOUT_CONTENTWARRANTY = 30;

  private static final int LAYOUT_DELIVERYHELPLISTHEADER = 31;

  private static final int LAYOUT_DELIVERYHELPLISTITEM = 32;

  private static final int LAYOUT_DIALOGMPDELIVERYALERT = 33;

  private static final int LAYOUT_DIALOGPRODUCTSECTION = 34;

  private static final int LAYOUT_DIALOGPRODUCTSECTIONBLOCKS = 35;

  private static final int LAYOUT_DIALOGPRODUCTURL = 36;

  private static final int LAYOUT_FRAGMENTACCOUNT = 37;

  private static final int LAYOUT_FRAGMENTACCOUNTADVANTAGES = 38;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 39;

  private static final int LAYOUT_FRAGMENTADDRESSFIRST = 40;

  private static final int LAYOUT_FRAGMENTADDRESSGEO = 41;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 42;

  private static final int LAYOUT_FRAGMENTAVAILABLEADVANTAGES = 43;

  private static final int LAYOUT_FRAGMENTCARTADVANTAGE = 44;

  private static final int LAYOUT_FRAGMENTCARTEMPTY = 45;

  private static final int LAYOUT_FRAGMENTCONSENTSDIALOG = 46;

  private static final int LAYOUT_FRAGMENTCOPYRIGHT = 47;

  /**
   * Id 48 accepts the default tag and the layout-sw600dp tag, which return
   * FragmentDeliveryBinding2 and DeliveryBinding respectively.
   */
  private static final int LAYOUT_FRAGMENTDELIVERY = 48;

  private static final int LAYOUT_FRAGMENTDELIVERYMAP = 49;

  /**
   * 50 is the highest id handled by the first switch in getDataBinder; ids from 51 upward leave
   * that switch unmatched and reach the later blocks.
   */
  private static final int LAYOUT_FRAGMENTMPCART = 50;

  /**
   * 51 opens the range 51 to 100 handled by the second switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTMPDELIVERYRELAYS = 51;

  private static final int LAYOUT_FRAGMENTMYFAVORITES = 52;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 53;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 54;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 55;

  private static final int LAYOUT_FRAGMENTORDERS = 56;

  private static final int LAYOUT_FRAGMENTPASSWORD = 57;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 58;

  private static final int LAYOUT_FRAGMENTPRODUCTFAVORITES = 59;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 60;

  private static final int LAYOUT_FRAGMENTPROFILE = 61;

  private static final int LAYOUT_FRAGMENTRANGEFILTER = 62;

  /**
   * Id 63 has a default tag and a layout-land tag, giving ProductDetailBinding2 and
   * FragmentSaleDetailLandBinding.
   */
  private static final int LAYOUT_FRAGMENTSALEDETAIL = 63;

  private static final int LAYOUT_FRAGMENTSALEFAVORITES = 64;

  private static final int LAYOUT_FRAGMENTSIGNUPFORM = 65;

  private static final int LAYOUT_FRAGMENTSPONSORDETAIL = 66;

  /**
   * Id 67 has a layout-land and a default tag; its case checks the land tag first, but since the
   * two strings differ, that order never changes which branch matches.
   */
  private static final int LAYOUT_FRAGMENTSPONSORSHIP = 67;

  private static final int LAYOUT_FRAGMENTTERMS = 68;

  private static final int LAYOUT_FRAGMENTUNIVERSES = 69;

  private static final int LAYOUT_FRAGMENTUSEDADVANTAGES = 70;

  private static final int LAYOUT_FRAGMENTWARRANTYDETAIL = 71;

  private static final int LAYOUT_FRAGMENTWEBVIEWINFINITY = 72;

  private static final int LAYOUT_FRAGMENTWEBVIEWINFO = 73;

  private static final int LAYOUT_HOMEBANNER = 74;

  private static final int LAYOUT_HOMESALE = 75;

  private static final int LAYOUT_ITEMACCOUNTUSEDADVANTAGE = 76;

  private static final int LAYOUT_ITEMADVANTAGELIST = 77;

  private static final int LAYOUT_ITEMBANNER = 78;

  private static final int LAYOUT_ITEMBOTTOMSHEETPURCHASESIZE = 79;

  private static final int LAYOUT_ITEMCARTADVANTAGE = 80;

  private static final int LAYOUT_ITEMCARTADVANTAGEBLOC = 81;

  private static final int LAYOUT_ITEMCARTPRODUCTADVANTAGEV2 = 82;

  private static final int LAYOUT_ITEMCARTTIMELINE = 83;

  private static final int LAYOUT_ITEMCATEGORY = 84;

  private static final int LAYOUT_ITEMCATEGORYPARENT = 85;

  private static final int LAYOUT_ITEMCONSENTITEM = 86;

  private static final int LAYOUT_ITEMCONSENTSECTION = 87;

  private static final int LAYOUT_ITEMCONSENTSBUTTONS = 88;

  private static final int LAYOUT_ITEMCONSENTSHEADER = 89;

  private static final int LAYOUT_ITEMCOUNTRY = 90;

  private static final int LAYOUT_ITEMDELIVERYADDRESSESCONTAINER = 91;

  private static final int LAYOUT_ITEMDELIVERYADDRESSESINFO = 92;

  private static final int LAYOUT_ITEMDELIVERYBRAND = 93;

  private static final int LAYOUT_ITEMDELIVERYCHOICE = 94;

  private static final int LAYOUT_ITEMDELIVERYCONFIRM = 95;

  private static final int LAYOUT_ITEMDELIVERYINFO = 96;

  /**
   * Id 97 accepts a layout-sw600dp tag and a default tag, building
   * ItemDeliveryMerchantTabletBinding and ItemDeliveryMerchantBinding.
   */
  private static final int LAYOUT_ITEMDELIVERYMERCHANT = 97;

  private static final int LAYOUT_ITEMDELIVERYMOREOPTIONRELAY = 98;

  private static final int LAYOUT_ITEMDELIVERYNOTIFICATIONCONTAINER = 99;

  /**
   * 100 is the last id of the second switch; anything higher is handled only by the third.
   */
  private static final int LAYOUT_ITEMDELIVERYPRODUCT = 100;

  /**
   * 101 starts the third switch's range, which runs to 188. Its two tags, default and
   * layout-sw600dp, both build ContentMapRelayBinding, so the folder does not change the binding
   * type for this layout.
   */
  private static final int LAYOUT_ITEMDELIVERYRELAYMAP = 101;

  private static final int LAYOUT_ITEMDELIVERYTAB = 102;

  private static final int LAYOUT_ITEMDELIVERYTABS = 103;

  private static final int LAYOUT_ITEMDELIVERYVERIFNUMBANNER = 104;

  private static final int LAYOUT_ITEMMENUACCOUNT = 105;

  private static final int LAYOUT_ITEMMPCARTADVANTAGE = 106;

  private static final int LAYOUT_ITEMMPCARTBRAND = 107;

  private static final int LAYOUT_ITEMMPCARTINFINITY = 108;

  private static final int LAYOUT_ITEMMPCARTMERCHANT = 109;

  private static final int LAYOUT_ITEMMPCARTPRODUCT = 110;

  private static final int LAYOUT_ITEMMPCARTPROMO = 111;

  private static final int LAYOUT_ITEMMPCHOOSERADVANTAGE = 112;

  private static final int LAYOUT_ITEMMPDELIVERYDEFAULTCHOICE = 113;

  private static final int LAYOUT_ITEMMPDELIVERYMODE = 114;

  private static final int LAYOUT_ITEMMPDELIVERYRELAYCHOICE = 115;

  private static final int LAYOUT_ITEMMPDELIVERYSUMMARY = 116;

  private static final int LAYOUT_ITEMNOTIFICATIONBUTTON = 117;

  private static final int LAYOUT_ITEMNOTIFICATIONCENTER = 118;

  private static final int LAYOUT_ITEMNOTIFICATIONITEM = 119;

  private static final int LAYOUT_ITEMNOTIFICATIONSEARCHBAR = 120;

  private static final int LAYOUT_ITEMNOTIFICATIONSECTION = 121;

  private static final int LAYOUT_ITEMNOTIFICATIONSUBITEM = 122;

  private static final int LAYOUT_ITEMNOTIFICATIONSYSTEMSETTINGS = 123;

  /**
   * Id 124 accepts a layout-sw600dp tag, giving ItemOneyTabletBinding, and a default tag, giving
   * ItemOneyBinding.
   */
  private static final int LAYOUT_ITEMONEY = 124;

  private static final int LAYOUT_ITEMORDER = 125;

  private static final int LAYOUT_ITEMORDERLISTSECTION = 126;

  private static final int LAYOUT_ITEMPAGER = 127;

  private static final int LAYOUT_ITEMPRODUCTFAVORITE = 128;

  private static final int LAYOUT_ITEMPRODUCTFAVORITEBANNER = 129;

  private static final int LAYOUT_ITEMPRODUCTIMAGE = 130;

  private static final int LAYOUT_ITEMPRODUCTPURCHASE = 131;

  private static final int LAYOUT_ITEMPRODUCTRECOMMENDATION = 132;

  private static final int LAYOUT_ITEMPRODUCTRECOMMENDATIONLIST = 133;

  private static final int LAYOUT_ITEMPRODUCTRECOMMENDATIONS = 134;

  /**
   * Ids 135 and 136 are separate, yet both cases construct ProductDetailBinding, so the two
   * layouts yield the same binding type.
   */
  private static final int LAYOUT_ITEMPRODUCTSPORTRAIT = 135;

  private static final int LAYOUT_ITEMPRODUCTSPORTRAITLINE = 136;

  private static final int LAYOUT_ITEMRATINGREVIEWTITLE = 137;

  private static final int LAYOUT_ITEMREVIEW = 138;

  /**
   * Id 139 has a layout-land tag, giving SaleDetailInfoLandBinding, and a default tag, giving
   * SaleDetailInfoBinding.
   */
  private static final int LAYOUT_ITEMSALEDETAILINFO = 139;

  private static final int LAYOUT_ITEMSALEFAVORITE = 140;

  private static final int LAYOUT_ITEMSALEFAVORITEBANNER = 141;

  private static final int LAYOUT_ITEMSALENOTIFICATIONSUGGESTION = 142;

  private static final int LAYOUT_ITEMSEARCHSUGGEST = 143;

  private static final int LAYOUT_ITEMSEARCHSUGGESTHISTORY = 144;

  private static final int LAYOUT_ITEMSEARCHSUGGESTPRODUCT = 145;

  private static final int LAYOUT_ITEMSEARCHSUGGESTSALE = 146;

  private static final int LAYOUT_ITEMUNIVERSE = 147;

  private static final int LAYOUT_MARKETPLACEPRODUCTRATING = 148;

  private static final int LAYOUT_ORDERSPUBLICVIEW = 149;

  private static final int LAYOUT_POPUPPRODUCTSSORT = 150;

  /**
   * Id 151 accepts a layout-sw600dp tag for ProductGroupNameTabletBinding and a default tag for
   * ProductGroupNameBindingImpl.
   */
  private static final int LAYOUT_PRODUCTGROUPNAME = 151;

  private static final int LAYOUT_PRODUCTMECAPROMO = 152;

  private static final int LAYOUT_PRODUCTMERCHANTSALE = 153;

  private static final int LAYOUT_PRODUCTONEY = 154;

  /**
   * Id 155 accepts a layout-sw600dp tag, which builds HoloViewBindingImpl, and a default tag,
   * which builds ProductOneyImageLayoutBinding.
   */
  private static final int LAYOUT_PRODUCTONEYIMAGE = 155;

  private static final int LAYOUT_PRODUCTPICTO = 156;

  private static final int LAYOUT_PRODUCTPICTOS = 157;

  private static final int LAYOUT_PRODUCTPRIVATECOPY = 158;

  private static final int LAYOUT_PRODUCTRATING = 159;

  private static final int LAYOUT_PRODUCTRECOMMENDATIONSITEM = 160;

  private static final int LAYOUT_PRODUCTSECTIONBLOCK = 161;

  private static final int LAYOUT_PRODUCTSECTIONBLOCKMOVEFORWARD = 162;

  private static final int LAYOUT_PRODUCTSECTIONITEM = 163;

  private static final int LAYOUT_PRODUCTSECTIONREPAIRABILITY = 164;

  private static final int LAYOUT_PRODUCTSHIPPING = 165;

  private static final int LAYOUT_PRODUCTSHIPPINGLABEL = 166;

  private static final int LAYOUT_PRODUCTTITLEITEM = 167;

  private static final int LAYOUT_PRODUCTSSUGGESTIONSSALE = 168;

  /**
   * Id 169 is the only layout here with a layout-w820dp variant; that tag gives CardItemBinding,
   * the default gives ProfileMenuItemBinding.
   */
  private static final int LAYOUT_PROFILEMENUITEM = 169;

  private static final int LAYOUT_PROFILEMENUITEMLONG = 170;

  private static final int LAYOUT_ROWADDRESSGEO = 171;

  private static final int LAYOUT_ROWADDRESSLIST = 172;

  private static final int LAYOUT_ROWFILTERHEADER = 173;

  private static final int LAYOUT_ROWFILTERITEMV2 = 174;

  private static final int LAYOUT_ROWHELP = 175;

  private static final int LAYOUT_ROWHOMEFILTERCHIP = 176;

  private static final int LAYOUT_ROWHOMEFILTERITEM = 177;

  private static final int LAYOUT_ROWSORTITEM = 178;

  private static final int LAYOUT_ROWVOUCHERLIST = 179;

  private static final int LAYOUT_ROWWISHLISTITEM = 180;

  /**
   * Id 181 accepts a layout-land tag for StoryItemBinding and a default tag for
   * SaleBandeauBinding.
   */
  private static final int LAYOUT_SALEBANDEAUV2 = 181;

  private static final int LAYOUT_SEARCHBARCATEGORIES = 182;

  /**
   * Id 183 has a default tag for SponsorDetailFilleulBindingImpl and a layout-sw600dp tag for
   * SponsorDetailFilleulTabletBinding.
   */
  private static final int LAYOUT_SPONSORDETAILFILLEUL = 183;

  private static final int LAYOUT_SPONSORDETAILTITLE = 184;

  private static final int LAYOUT_SPONSORSHIPEMPTYVIEW = 185;

  private static final int LAYOUT_SPONSORSHIPTUTORIEL = 186;

  private static final int LAYOUT_SUBITEMUNIVERSE = 187;

  /**
   * 188 is the highest id and also the capacity given to INTERNAL_LAYOUT_ID_LOOKUP, which receives
   * exactly 188 entries, one per constant.
   */
  private static final int LAYOUT_VIEWSUMMARYITEM = 188;

  /**
   * Maps R.layout resource ids to the internal constants above. It is filled by the following
   * static block when the class initialises, and getDataBinder reads it on every call; a resource
   * id not put here yields 0. Being public, static and mutable, it is shared by every instance and
   * by any code that reaches it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(188);

  static {
    // Each put pairs one resource id with one internal constant; put replaces any earlier value
    // for the same key, so a resource id listed twice would keep only its last constant. Every
    // layout appears once here. Folder variants such as layout-land need no entry of their own
    // because, as InnerLayoutIdLookup shows, their tags map to the same resource id as the default
    // folder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consents_disclaimer, LAYOUT_ACTIVITYCONSENTSDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty_for_fragment, LAYOUT_ACTIVITYEMPTYFORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_warranties, LAYOUT_ACTIVITYMYWARRANTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_birthday, LAYOUT_BOTTOMSHEETADDBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_address_country, LAYOUT_BOTTOMSHEETADDRESSCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_advantage_condition, LAYOUT_BOTTOMSHEETADVANTAGECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_authentication_language, LAYOUT_BOTTOMSHEETAUTHENTICATIONLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_banner_condition, LAYOUT_BOTTOMSHEETBANNERCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_birthday, LAYOUT_BOTTOMSHEETBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cart_vp_chooser, LAYOUT_BOTTOMSHEETCARTVPCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delivery_address, LAYOUT_BOTTOMSHEETDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delivery_help, LAYOUT_BOTTOMSHEETDELIVERYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delivery_notification_more, LAYOUT_BOTTOMSHEETDELIVERYNOTIFICATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delivery_summary, LAYOUT_BOTTOMSHEETDELIVERYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_message, LAYOUT_BOTTOMSHEETMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_mp_delivery_summary, LAYOUT_BOTTOMSHEETMPDELIVERYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_mp_infinity_condition_webview, LAYOUT_BOTTOMSHEETMPINFINITYCONDITIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_purchase, LAYOUT_BOTTOMSHEETPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_screenshot, LAYOUT_BOTTOMSHEETSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_search_filter, LAYOUT_BOTTOMSHEETSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_story_telling, LAYOUT_BOTTOMSHEETSTORYTELLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_bottom_bloc_v2, LAYOUT_CARTBOTTOMBLOCV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_empty_view, LAYOUT_CARTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_authentication_registration_cgv, LAYOUT_CONTENTAUTHENTICATIONREGISTRATIONCGV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_map_relay_hour, LAYOUT_CONTENTMAPRELAYHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_map_relay_info, LAYOUT_CONTENTMAPRELAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_mp_cart, LAYOUT_CONTENTMPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_orders, LAYOUT_CONTENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_products, LAYOUT_CONTENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_warranty, LAYOUT_CONTENTWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_help_list_header, LAYOUT_DELIVERYHELPLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_help_list_item, LAYOUT_DELIVERYHELPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mp_delivery_alert, LAYOUT_DIALOGMPDELIVERYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_section, LAYOUT_DIALOGPRODUCTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_section_blocks, LAYOUT_DIALOGPRODUCTSECTIONBLOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_url, LAYOUT_DIALOGPRODUCTURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_advantages, LAYOUT_FRAGMENTACCOUNTADVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_first, LAYOUT_FRAGMENTADDRESSFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_geo, LAYOUT_FRAGMENTADDRESSGEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_advantages, LAYOUT_FRAGMENTAVAILABLEADVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_advantage, LAYOUT_FRAGMENTCARTADVANTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_empty, LAYOUT_FRAGMENTCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consents_dialog, LAYOUT_FRAGMENTCONSENTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copyright, LAYOUT_FRAGMENTCOPYRIGHT);
    // Worked example: R.layout.fragment_delivery is stored with 48, so getDataBinder for that
    // resource id enters the case for 48 and then picks a binding class by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery, LAYOUT_FRAGMENTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_map, LAYOUT_FRAGMENTDELIVERYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mp_cart, LAYOUT_FRAGMENTMPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mp_delivery_relays, LAYOUT_FRAGMENTMPDELIVERYRELAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorites, LAYOUT_FRAGMENTMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_favorites, LAYOUT_FRAGMENTPRODUCTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_range_filter, LAYOUT_FRAGMENTRANGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_detail, LAYOUT_FRAGMENTSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_favorites, LAYOUT_FRAGMENTSALEFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_form, LAYOUT_FRAGMENTSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsor_detail, LAYOUT_FRAGMENTSPONSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsorship, LAYOUT_FRAGMENTSPONSORSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_universes, LAYOUT_FRAGMENTUNIVERSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_used_advantages, LAYOUT_FRAGMENTUSEDADVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty_detail, LAYOUT_FRAGMENTWARRANTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_infinity, LAYOUT_FRAGMENTWEBVIEWINFINITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webviewinfo, LAYOUT_FRAGMENTWEBVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner, LAYOUT_HOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sale, LAYOUT_HOMESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_used_advantage, LAYOUT_ITEMACCOUNTUSEDADVANTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advantage_list, LAYOUT_ITEMADVANTAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_purchase_size, LAYOUT_ITEMBOTTOMSHEETPURCHASESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_advantage, LAYOUT_ITEMCARTADVANTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_advantage_bloc, LAYOUT_ITEMCARTADVANTAGEBLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_advantage_v2, LAYOUT_ITEMCARTPRODUCTADVANTAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_timeline, LAYOUT_ITEMCARTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_parent, LAYOUT_ITEMCATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_item, LAYOUT_ITEMCONSENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_section, LAYOUT_ITEMCONSENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consents_buttons, LAYOUT_ITEMCONSENTSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consents_header, LAYOUT_ITEMCONSENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_addresses_container, LAYOUT_ITEMDELIVERYADDRESSESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_addresses_info, LAYOUT_ITEMDELIVERYADDRESSESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_brand, LAYOUT_ITEMDELIVERYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_choice, LAYOUT_ITEMDELIVERYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_confirm, LAYOUT_ITEMDELIVERYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_info, LAYOUT_ITEMDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_merchant, LAYOUT_ITEMDELIVERYMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_more_optionrelay, LAYOUT_ITEMDELIVERYMOREOPTIONRELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_notification_container, LAYOUT_ITEMDELIVERYNOTIFICATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_product, LAYOUT_ITEMDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_relay_map, LAYOUT_ITEMDELIVERYRELAYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_tab, LAYOUT_ITEMDELIVERYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_tabs, LAYOUT_ITEMDELIVERYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_verif_num_banner, LAYOUT_ITEMDELIVERYVERIFNUMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_account, LAYOUT_ITEMMENUACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_advantage, LAYOUT_ITEMMPCARTADVANTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_brand, LAYOUT_ITEMMPCARTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_infinity, LAYOUT_ITEMMPCARTINFINITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_merchant, LAYOUT_ITEMMPCARTMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_product, LAYOUT_ITEMMPCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_cart_promo, LAYOUT_ITEMMPCARTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_chooser_advantage, LAYOUT_ITEMMPCHOOSERADVANTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_delivery_default_choice, LAYOUT_ITEMMPDELIVERYDEFAULTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_delivery_mode, LAYOUT_ITEMMPDELIVERYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_delivery_relay_choice, LAYOUT_ITEMMPDELIVERYRELAYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mp_delivery_summary, LAYOUT_ITEMMPDELIVERYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_button, LAYOUT_ITEMNOTIFICATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_center, LAYOUT_ITEMNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_item, LAYOUT_ITEMNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_search_bar, LAYOUT_ITEMNOTIFICATIONSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_section, LAYOUT_ITEMNOTIFICATIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_subitem, LAYOUT_ITEMNOTIFICATIONSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_system_settings, LAYOUT_ITEMNOTIFICATIONSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oney, LAYOUT_ITEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_section, LAYOUT_ITEMORDERLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager, LAYOUT_ITEMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_favorite, LAYOUT_ITEMPRODUCTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_favorite_banner, LAYOUT_ITEMPRODUCTFAVORITEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_image, LAYOUT_ITEMPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_purchase, LAYOUT_ITEMPRODUCTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_recommendation, LAYOUT_ITEMPRODUCTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_recommendation_list, LAYOUT_ITEMPRODUCTRECOMMENDATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_recommendations, LAYOUT_ITEMPRODUCTRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_portrait, LAYOUT_ITEMPRODUCTSPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products_portrait_line, LAYOUT_ITEMPRODUCTSPORTRAITLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_review_title, LAYOUT_ITEMRATINGREVIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_detail_info, LAYOUT_ITEMSALEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_favorite, LAYOUT_ITEMSALEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_favorite_banner, LAYOUT_ITEMSALEFAVORITEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_notification_suggestion, LAYOUT_ITEMSALENOTIFICATIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggest, LAYOUT_ITEMSEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggest_history, LAYOUT_ITEMSEARCHSUGGESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggest_product, LAYOUT_ITEMSEARCHSUGGESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggest_sale, LAYOUT_ITEMSEARCHSUGGESTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_universe, LAYOUT_ITEMUNIVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marketplace_product_rating, LAYOUT_MARKETPLACEPRODUCTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_public_view, LAYOUT_ORDERSPUBLICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_products_sort, LAYOUT_POPUPPRODUCTSSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_group_name, LAYOUT_PRODUCTGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_mecapromo, LAYOUT_PRODUCTMECAPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_merchant_sale, LAYOUT_PRODUCTMERCHANTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_oney, LAYOUT_PRODUCTONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_oney_image, LAYOUT_PRODUCTONEYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_picto, LAYOUT_PRODUCTPICTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_pictos, LAYOUT_PRODUCTPICTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_private_copy, LAYOUT_PRODUCTPRIVATECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_rating, LAYOUT_PRODUCTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_recommendations_item, LAYOUT_PRODUCTRECOMMENDATIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_section_block, LAYOUT_PRODUCTSECTIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_section_block_move_forward, LAYOUT_PRODUCTSECTIONBLOCKMOVEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_section_item, LAYOUT_PRODUCTSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_section_repairability, LAYOUT_PRODUCTSECTIONREPAIRABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_shipping, LAYOUT_PRODUCTSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_shipping_label, LAYOUT_PRODUCTSHIPPINGLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_title_item, LAYOUT_PRODUCTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_suggestions_sale, LAYOUT_PRODUCTSSUGGESTIONSSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_item_long, LAYOUT_PROFILEMENUITEMLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_address_geo, LAYOUT_ROWADDRESSGEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_address_list, LAYOUT_ROWADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_filter_header, LAYOUT_ROWFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_filter_item_v2, LAYOUT_ROWFILTERITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, LAYOUT_ROWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_filter_chip, LAYOUT_ROWHOMEFILTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_filter_item, LAYOUT_ROWHOMEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sort_item, LAYOUT_ROWSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voucher_list, LAYOUT_ROWVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wishlist_item, LAYOUT_ROWWISHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sale_bandeau_v2, LAYOUT_SALEBANDEAUV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar_categories, LAYOUT_SEARCHBARCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsor_detail_filleul, LAYOUT_SPONSORDETAILFILLEUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsor_detail_title, LAYOUT_SPONSORDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsorship_empty_view, LAYOUT_SPONSORSHIPEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsorship_tutoriel, LAYOUT_SPONSORSHIPTUTORIEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subitem_universe, LAYOUT_SUBITEMUNIVERSE);
    // Last entry, internal id 188; after this line the table holds 188 keys, matching its initial
    // capacity, and the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_summary_item, LAYOUT_VIEWSUMMARYITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is first translated to an
   * internal constant; an unknown id skips all three blocks and returns null. For a known id the
   * view must carry a tag, and that tag picks the binding class among the layout's folder
   * variants. A null tag raises RuntimeException, and a tag that matches none of the layout's
   * strings raises IllegalArgumentException naming the layout and the value received, so a known
   * layout never yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 when layoutId was never put, as for a layout
    // outside this table; 0 fails every 'localizedLayoutId > 0' guard below and leads straight to
    // the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The work is split over three consecutive blocks with identical guards. Their switches cover
    // disjoint ranges of internal ids, 1 to 50, 51 to 100 and 101 to 188, and every matched case
    // either returns or throws, so control reaches the next block only when the id lies outside
    // the current block's range.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in; each case below compares it by
      // exact string equality with tags of the form folder/name_0.
      final Object tag = view.getTag();
      // Checked before the switch so every case can assume a tag exists; without this check no
      // case would match a null tag and each would throw IllegalArgumentException reporting 'null'
      // instead of this clearer error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only ids 1 to 50 have cases in this switch; any other positive id leaves it unmatched and
      // continues to the next block.
      switch(localizedLayoutId) {
        // Worked trace: getDataBinder(component, view, R.layout.activity_consents_disclaimer)
        // looks up 1, passes the null check, and with tag 'layout/activity_consents_disclaimer_0'
        // returns a ProductStateBinding built on that view; any other tag ends in the throw below.
        case  LAYOUT_ACTIVITYCONSENTSDISCLAIMER: {
          // equals is called on the string constant, so a tag that is not a String, such as an
          // Integer, simply fails to match and reaches the exception instead of causing a
          // ClassCastException.
          if ("layout/activity_consents_disclaimer_0".equals(tag)) {
            return new ProductStateBinding(component, view);
          }
          // The message appends the tag by string concatenation, which uses the tag's toString, so
          // whatever value was actually found is visible in the exception text.
          throw new IllegalArgumentException("The tag for activity_consents_disclaimer is invalid. Received: " + tag);
        }
        // Accepts only the default-folder tag; a tag from a qualified folder such as layout-land
        // would throw here even though the layout id itself matched.
        case  LAYOUT_ACTIVITYEMPTYFORFRAGMENT: {
          if ("layout/activity_empty_for_fragment_0".equals(tag)) {
            return new ActivityEmptyForFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty_for_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWARRANTIES: {
          if ("layout/activity_my_warranties_0".equals(tag)) {
            return new ActivityMyWarrantiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_warranties is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDBIRTHDAY: {
          if ("layout/bottom_sheet_add_birthday_0".equals(tag)) {
            return new BottomSheetAddBirthdayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDRESSCOUNTRY: {
          if ("layout/bottom_sheet_address_country_0".equals(tag)) {
            return new CountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_address_country is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADVANTAGECONDITION: {
          if ("layout/bottom_sheet_advantage_condition_0".equals(tag)) {
            return new AdvantageConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_advantage_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAUTHENTICATIONLANGUAGE: {
          if ("layout/bottom_sheet_authentication_language_0".equals(tag)) {
            return new LanguageSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_authentication_language is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBANNERCONDITION: {
          if ("layout/bottom_sheet_banner_condition_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_banner_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBIRTHDAY: {
          if ("layout/bottom_sheet_birthday_0".equals(tag)) {
            return new BottomSheetBirthdayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCARTVPCHOOSER: {
          if ("layout/bottom_sheet_cart_vp_chooser_0".equals(tag)) {
            return new BottomSheetCartVpChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cart_vp_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELIVERYADDRESS: {
          if ("layout/bottom_sheet_delivery_address_0".equals(tag)) {
            return new BottomSheetDeliveryAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELIVERYHELP: {
          if ("layout/bottom_sheet_delivery_help_0".equals(tag)) {
            return new BottomSheetDeliveryHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delivery_help is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELIVERYNOTIFICATIONMORE: {
          if ("layout/bottom_sheet_delivery_notification_more_0".equals(tag)) {
            return new BottomSheetDeliveryNotificationMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delivery_notification_more is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELIVERYSUMMARY: {
          if ("layout/bottom_sheet_delivery_summary_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delivery_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMESSAGE: {
          if ("layout/bottom_sheet_message_0".equals(tag)) {
            return new BottomSheetMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMPDELIVERYSUMMARY: {
          if ("layout/bottom_sheet_mp_delivery_summary_0".equals(tag)) {
            return new MpSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_mp_delivery_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMPINFINITYCONDITIONWEBVIEW: {
          if ("layout/bottom_sheet_mp_infinity_condition_webview_0".equals(tag)) {
            return new BottomSheetMpInfinityConditionWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_mp_infinity_condition_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPURCHASE: {
          if ("layout/bottom_sheet_purchase_0".equals(tag)) {
            return new ProductQuantityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSCREENSHOT: {
          if ("layout/bottom_sheet_screenshot_0".equals(tag)) {
            return new ButtonProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEARCHFILTER: {
          if ("layout/bottom_sheet_search_filter_0".equals(tag)) {
            return new FilterScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_search_filter is invalid. Received: " + tag);
        }
        // Two tags are tried in turn, the default folder first and layout-land second. Because
        // both tests are exact matches, a tag from any other folder, such as a width-qualified
        // one, still falls through to the exception.
        case  LAYOUT_BOTTOMSHEETSTORYTELLING: {
          if ("layout/bottom_sheet_story_telling_0".equals(tag)) {
            return new BottomSheetStoryTellingBinding(component, view);
          }
          if ("layout-land/bottom_sheet_story_telling_0".equals(tag)) {
            return new ItemSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_story_telling is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTBOTTOMBLOCV2: {
          if ("layout/cart_bottom_bloc_v2_0".equals(tag)) {
            return new CartBottomBlocBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_bottom_bloc_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTEMPTYVIEW: {
          if ("layout/cart_empty_view_0".equals(tag)) {
            return new CartEmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_empty_view is invalid. Received: " + tag);
        }
        // Worked trace for a locale variant: tag
        // 'layout-it/content_authentication_registration_cgv_0' fails the first comparison and
        // matches the second, returning ContentRegistrationCgvItBinding; the default-folder tag is
        // compared last and yields AuthenticationBinding.
        case  LAYOUT_CONTENTAUTHENTICATIONREGISTRATIONCGV: {
          if ("layout-fr/content_authentication_registration_cgv_0".equals(tag)) {
            return new AuthenticationCheckBoxBinding(component, view);
          }
          if ("layout-it/content_authentication_registration_cgv_0".equals(tag)) {
            return new ContentRegistrationCgvItBinding(component, view);
          }
          // The region-qualified French folder has its own tag, distinct from plain layout-fr, so
          // it produces AuthenticationFragmentBinding rather than the class chosen for layout-fr.
          if ("layout-fr-rMA/content_authentication_registration_cgv_0".equals(tag)) {
            return new AuthenticationFragmentBinding(component, view);
          }
          if ("layout/content_authentication_registration_cgv_0".equals(tag)) {
            return new AuthenticationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_authentication_registration_cgv is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAPRELAYHOUR: {
          if ("layout/content_map_relay_hour_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_map_relay_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAPRELAYINFO: {
          if ("layout/content_map_relay_info_0".equals(tag)) {
            return new MapRelayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for content_map_relay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMPCART: {
          if ("layout/content_mp_cart_0".equals(tag)) {
            return new ContentMpCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_mp_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTORDERS: {
          if ("layout/content_orders_0".equals(tag)) {
            return new ContentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPRODUCTS: {
          if ("layout/content_products_0".equals(tag)) {
            return new ContentProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_products is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWARRANTY: {
          if ("layout/content_warranty_0".equals(tag)) {
            return new ContentWarrantyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_warranty is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYHELPLISTHEADER: {
          if ("layout/delivery_help_list_header_0".equals(tag)) {
            return new DeliveryHelpListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_help_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYHELPLISTITEM: {
          if ("layout/delivery_help_list_item_0".equals(tag)) {
            return new DeliveryHelpListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_help_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMPDELIVERYALERT: {
          if ("layout/dialog_mp_delivery_alert_0".equals(tag)) {
            return new DialogMpDeliveryAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mp_delivery_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSECTION: {
          if ("layout/dialog_product_section_0".equals(tag)) {
            return new DialogProductSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_section is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSECTIONBLOCKS: {
          if ("layout/dialog_product_section_blocks_0".equals(tag)) {
            return new DialogProductSectionBlocksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_section_blocks is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTURL: {
          if ("layout/dialog_product_url_0".equals(tag)) {
            return new DialogProductUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_url is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTADVANTAGES: {
          if ("layout/fragment_account_advantages_0".equals(tag)) {
            return new AdvantagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_advantages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSDETAIL: {
          if ("layout/fragment_address_detail_0".equals(tag)) {
            return new AddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSFIRST: {
          if ("layout/fragment_address_first_0".equals(tag)) {
            return new CartAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSGEO: {
          if ("layout/fragment_address_geo_0".equals(tag)) {
            return new FragmentAddressGeoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_geo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSLIST: {
          if ("layout/fragment_address_list_0".equals(tag)) {
            return new FragmentAddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABLEADVANTAGES: {
          if ("layout/fragment_available_advantages_0".equals(tag)) {
            return new FragmentAvailableAdvantagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_advantages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTADVANTAGE: {
          if ("layout/fragment_cart_advantage_0".equals(tag)) {
            return new FragmentCartAdvantageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_advantage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTEMPTY: {
          if ("layout/fragment_cart_empty_0".equals(tag)) {
            return new FragmentCartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENTSDIALOG: {
          if ("layout/fragment_consents_dialog_0".equals(tag)) {
            return new FragmentConsentsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consents_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYRIGHT: {
          if ("layout/fragment_copyright_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copyright is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fragment_delivery becomes 48 in the lookup; tag
        // 'layout/fragment_delivery_0' returns FragmentDeliveryBinding2, while
        // 'layout-sw600dp/fragment_delivery_0' returns DeliveryBinding.
        case  LAYOUT_FRAGMENTDELIVERY: {
          if ("layout/fragment_delivery_0".equals(tag)) {
            return new FragmentDeliveryBinding2(component, view);
          }
          if ("layout-sw600dp/fragment_delivery_0".equals(tag)) {
            return new DeliveryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYMAP: {
          if ("layout/fragment_delivery_map_0".equals(tag)) {
            return new DeliveryMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_map is invalid. Received: " + tag);
        }
        // Last case of the first switch, id 50. An id that matched nothing above leaves the switch
        // here and falls to the second block.
        case  LAYOUT_FRAGMENTMPCART: {
          if ("layout/fragment_mp_cart_0".equals(tag)) {
            return new ProgressTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mp_cart is invalid. Received: " + tag);
        }
      }
    }
    // Second block, with the same guard as the first. It is reached only for ids that had no case
    // above, which for a positive id means 51 to 188.
    if(localizedLayoutId > 0) {
      // The tag is fetched and null-checked again because the variable from the first block is
      // scoped to that block; the same view is read, so the same rule about a missing tag applies.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles ids 51 to 100; higher ids pass through this switch without a match.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMPDELIVERYRELAYS: {
          if ("layout/fragment_mp_delivery_relays_0".equals(tag)) {
            return new FragmentMpDeliveryRelaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mp_delivery_relays is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITES: {
          if ("layout/fragment_my_favorites_0".equals(tag)) {
            return new FragmentMyFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOCONNECTION: {
          if ("layout/fragment_no_connection_0".equals(tag)) {
            return new FragmentNoConnectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new FragmentNotificationCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fragment_orders maps to 56, which is outside the first switch, so
        // the first block does nothing and this case returns OrdersActivityBinding for tag
        // 'layout/fragment_orders_0'.
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new OrdersActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new RegistrationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTFAVORITES: {
          if ("layout/fragment_product_favorites_0".equals(tag)) {
            return new FavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANGEFILTER: {
          if ("layout/fragment_range_filter_0".equals(tag)) {
            return new PriceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_range_filter is invalid. Received: " + tag);
        }
        // Default and layout-land tags lead to different binding classes, so the same
        // fragment_sale_detail resource id can yield ProductDetailBinding2 or
        // FragmentSaleDetailLandBinding depending only on which folder the view was inflated from.
        case  LAYOUT_FRAGMENTSALEDETAIL: {
          if ("layout/fragment_sale_detail_0".equals(tag)) {
            return new ProductDetailBinding2(component, view);
          }
          if ("layout-land/fragment_sale_detail_0".equals(tag)) {
            return new FragmentSaleDetailLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALEFAVORITES: {
          if ("layout/fragment_sale_favorites_0".equals(tag)) {
            return new FragmentSaleFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPFORM: {
          if ("layout/fragment_sign_up_form_0".equals(tag)) {
            return new AuthenticationRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPONSORDETAIL: {
          if ("layout/fragment_sponsor_detail_0".equals(tag)) {
            return new SponsorsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sponsor_detail is invalid. Received: " + tag);
        }
        // The layout-land tag is tested before the default one; since the strings differ, either
        // order gives the same result, SponsorshipLandBinding or SponsorshipBinding.
        case  LAYOUT_FRAGMENTSPONSORSHIP: {
          if ("layout-land/fragment_sponsorship_0".equals(tag)) {
            return new SponsorshipLandBinding(component, view);
          }
          if ("layout/fragment_sponsorship_0".equals(tag)) {
            return new SponsorshipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sponsorship is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIVERSES: {
          if ("layout/fragment_universes_0".equals(tag)) {
            return new FragmentUniversesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_universes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEDADVANTAGES: {
          if ("layout/fragment_used_advantages_0".equals(tag)) {
            return new FragmentUsedAdvantagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_used_advantages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTYDETAIL: {
          if ("layout/fragment_warranty_detail_0".equals(tag)) {
            return new WarrantyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWINFINITY: {
          if ("layout/fragment_webview_infinity_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_infinity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWINFO: {
          if ("layout/fragment_webviewinfo_0".equals(tag)) {
            return new WebviewInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webviewinfo is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.home_banner maps to 74, skips the first switch and returns
        // HomeBannerBindingImpl here when the tag is 'layout/home_banner_0'.
        case  LAYOUT_HOMEBANNER: {
          if ("layout/home_banner_0".equals(tag)) {
            return new HomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESALE: {
          if ("layout/home_sale_0".equals(tag)) {
            return new HomeSaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTUSEDADVANTAGE: {
          if ("layout/item_account_used_advantage_0".equals(tag)) {
            return new AccountUsedAdvantageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_used_advantage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVANTAGELIST: {
          if ("layout/item_advantage_list_0".equals(tag)) {
            return new ConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advantage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETPURCHASESIZE: {
          if ("layout/item_bottom_sheet_purchase_size_0".equals(tag)) {
            return new QuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_purchase_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTADVANTAGE: {
          if ("layout/item_cart_advantage_0".equals(tag)) {
            return new CartAdvantageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_advantage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTADVANTAGEBLOC: {
          if ("layout/item_cart_advantage_bloc_0".equals(tag)) {
            return new CartAdvantagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_advantage_bloc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTPRODUCTADVANTAGEV2: {
          if ("layout/item_cart_product_advantage_v2_0".equals(tag)) {
            return new CartProductAdvantageV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_product_advantage_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTTIMELINE: {
          if ("layout/item_cart_timeline_0".equals(tag)) {
            return new CartTimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYPARENT: {
          if ("layout/item_category_parent_0".equals(tag)) {
            return new ItemCategoryParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTITEM: {
          if ("layout/item_consent_item_0".equals(tag)) {
            return new ConsentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTSECTION: {
          if ("layout/item_consent_section_0".equals(tag)) {
            return new ConsentSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTSBUTTONS: {
          if ("layout/item_consents_buttons_0".equals(tag)) {
            return new ConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consents_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTSHEADER: {
          if ("layout/item_consents_header_0".equals(tag)) {
            return new ButtonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consents_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYADDRESSESCONTAINER: {
          if ("layout/item_delivery_addresses_container_0".equals(tag)) {
            return new DeliveryAddressesContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_addresses_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYADDRESSESINFO: {
          if ("layout/item_delivery_addresses_info_0".equals(tag)) {
            return new DeliveryAddressesInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_addresses_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYBRAND: {
          if ("layout/item_delivery_brand_0".equals(tag)) {
            return new DeliveryBrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYCHOICE: {
          if ("layout/item_delivery_choice_0".equals(tag)) {
            return new DeliveryOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYCONFIRM: {
          if ("layout/item_delivery_confirm_0".equals(tag)) {
            return new DeliveryConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYINFO: {
          if ("layout/item_delivery_info_0".equals(tag)) {
            return new DeliveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_info is invalid. Received: " + tag);
        }
        // The layout-sw600dp tag is checked first and builds ItemDeliveryMerchantTabletBinding;
        // the default tag builds ItemDeliveryMerchantBinding, and anything else throws.
        case  LAYOUT_ITEMDELIVERYMERCHANT: {
          if ("layout-sw600dp/item_delivery_merchant_0".equals(tag)) {
            return new ItemDeliveryMerchantTabletBinding(component, view);
          }
          if ("layout/item_delivery_merchant_0".equals(tag)) {
            return new ItemDeliveryMerchantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYMOREOPTIONRELAY: {
          if ("layout/item_delivery_more_optionrelay_0".equals(tag)) {
            return new DeliveryMoreOptionRelayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_more_optionrelay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYNOTIFICATIONCONTAINER: {
          if ("layout/item_delivery_notification_container_0".equals(tag)) {
            return new DeliveryNotificationContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_notification_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYPRODUCT: {
          if ("layout/item_delivery_product_0".equals(tag)) {
            return new DeliveryProductBinding(component, view);
          }
          // Last case of the second switch, id 100; ids from 101 to 188 exit unmatched and reach
          // the third block.
          throw new IllegalArgumentException("The tag for item_delivery_product is invalid. Received: " + tag);
        }
      }
    }
    // Third block, again guarded by the same test; it handles the remaining ids 101 to 188, so
    // after it every positive id from the lookup has either returned a binding or thrown.
    if(localizedLayoutId > 0) {
      // As in the earlier blocks, the tag must be re-read because the previous variables are out
      // of scope, and a missing tag throws the same RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers ids 101 to 188, the last of the three ranges.
      switch(localizedLayoutId) {
        // Both tags build ContentMapRelayBinding, so for this layout the folder only decides
        // whether the tag is accepted, not which class is returned.
        case  LAYOUT_ITEMDELIVERYRELAYMAP: {
          if ("layout/item_delivery_relay_map_0".equals(tag)) {
            return new ContentMapRelayBinding(component, view);
          }
          if ("layout-sw600dp/item_delivery_relay_map_0".equals(tag)) {
            return new ContentMapRelayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_relay_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYTAB: {
          if ("layout/item_delivery_tab_0".equals(tag)) {
            // The class is written with its package inline rather than through an import; it
            // resolves the same way as the imported binding classes.
            return new unnamed.StatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYTABS: {
          if ("layout/item_delivery_tabs_0".equals(tag)) {
            return new ItemDeliveryTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYVERIFNUMBANNER: {
          if ("layout/item_delivery_verif_num_banner_0".equals(tag)) {
            return new DeliveryVerifNumBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_verif_num_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUACCOUNT: {
          if ("layout/item_menu_account_0".equals(tag)) {
            return new NameIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTADVANTAGE: {
          if ("layout/item_mp_cart_advantage_0".equals(tag)) {
            return new VoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_advantage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTBRAND: {
          if ("layout/item_mp_cart_brand_0".equals(tag)) {
            return new MpCartBrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTINFINITY: {
          if ("layout/item_mp_cart_infinity_0".equals(tag)) {
            return new MpCartInfinityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_infinity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTMERCHANT: {
          if ("layout/item_mp_cart_merchant_0".equals(tag)) {
            return new MpCartMerchantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTPRODUCT: {
          if ("layout/item_mp_cart_product_0".equals(tag)) {
            return new CartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCARTPROMO: {
          if ("layout/item_mp_cart_promo_0".equals(tag)) {
            return new MpCartPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_cart_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCHOOSERADVANTAGE: {
          if ("layout/item_mp_chooser_advantage_0".equals(tag)) {
            return new SaleSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_chooser_advantage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPDELIVERYDEFAULTCHOICE: {
          if ("layout/item_mp_delivery_default_choice_0".equals(tag)) {
            return new MpDeliveryDefaultChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_delivery_default_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPDELIVERYMODE: {
          if ("layout/item_mp_delivery_mode_0".equals(tag)) {
            return new DeliveryOptionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_delivery_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPDELIVERYRELAYCHOICE: {
          if ("layout/item_mp_delivery_relay_choice_0".equals(tag)) {
            return new DeliverySelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_delivery_relay_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPDELIVERYSUMMARY: {
          if ("layout/item_mp_delivery_summary_0".equals(tag)) {
            return new MpDeliverySummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_delivery_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONBUTTON: {
          if ("layout/item_notification_button_0".equals(tag)) {
            return new NotificationButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONCENTER: {
          if ("layout/item_notification_center_0".equals(tag)) {
            return new ExpiredCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONITEM: {
          if ("layout/item_notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSEARCHBAR: {
          if ("layout/item_notification_search_bar_0".equals(tag)) {
            return new NotificationSearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSECTION: {
          if ("layout/item_notification_section_0".equals(tag)) {
            return new NotificationSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSUBITEM: {
          if ("layout/item_notification_subitem_0".equals(tag)) {
            return new NotificationSubitemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSYSTEMSETTINGS: {
          if ("layout/item_notification_system_settings_0".equals(tag)) {
            return new ItemSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_system_settings is invalid. Received: " + tag);
        }
        // The layout-sw600dp tag is tested before the default one and returns
        // ItemOneyTabletBinding; the default tag returns ItemOneyBinding.
        case  LAYOUT_ITEMONEY: {
          if ("layout-sw600dp/item_oney_0".equals(tag)) {
            return new ItemOneyTabletBinding(component, view);
          }
          if ("layout/item_oney_0".equals(tag)) {
            return new ItemOneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oney is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLISTSECTION: {
          if ("layout/item_order_list_section_0".equals(tag)) {
            return new OrderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGER: {
          if ("layout/item_pager_0".equals(tag)) {
            return new ItemPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTFAVORITE: {
          if ("layout/item_product_favorite_0".equals(tag)) {
            return new ProductFavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTFAVORITEBANNER: {
          if ("layout/item_product_favorite_banner_0".equals(tag)) {
            return new ProductFavoriteBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_favorite_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIMAGE: {
          if ("layout/item_product_image_0".equals(tag)) {
            return new HoloImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTPURCHASE: {
          if ("layout/item_product_purchase_0".equals(tag)) {
            return new ProductPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTRECOMMENDATION: {
          if ("layout/item_product_recommendation_0".equals(tag)) {
            return new ProductRecommendationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTRECOMMENDATIONLIST: {
          if ("layout/item_product_recommendation_list_0".equals(tag)) {
            return new ProductRecommendationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_recommendation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTRECOMMENDATIONS: {
          if ("layout/item_product_recommendations_0".equals(tag)) {
            return new ProductRecommendationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_recommendations is invalid. Received: " + tag);
        }
        // Both this case and the next construct ProductDetailBinding, one for
        // item_products_portrait and one for item_products_portrait_line, so code receiving the
        // result cannot tell the two layouts apart by binding type.
        case  LAYOUT_ITEMPRODUCTSPORTRAIT: {
          if ("layout/item_products_portrait_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSPORTRAITLINE: {
          if ("layout/item_products_portrait_line_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products_portrait_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGREVIEWTITLE: {
          if ("layout/item_rating_review_title_0".equals(tag)) {
            return new RatingReviewTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_review_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new ProductReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        // The layout-land tag is tested first and returns SaleDetailInfoLandBinding; the default
        // tag returns SaleDetailInfoBinding.
        case  LAYOUT_ITEMSALEDETAILINFO: {
          if ("layout-land/item_sale_detail_info_0".equals(tag)) {
            return new SaleDetailInfoLandBinding(component, view);
          }
          if ("layout/item_sale_detail_info_0".equals(tag)) {
            return new SaleDetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALEFAVORITE: {
          if ("layout/item_sale_favorite_0".equals(tag)) {
            return new SaleFavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALEFAVORITEBANNER: {
          if ("layout/item_sale_favorite_banner_0".equals(tag)) {
            return new SaleFavoriteBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_favorite_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALENOTIFICATIONSUGGESTION: {
          if ("layout/item_sale_notification_suggestion_0".equals(tag)) {
            return new SaleNotificationSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sale_notification_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGEST: {
          if ("layout/item_search_suggest_0".equals(tag)) {
            return new SearchSuggestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTHISTORY: {
          if ("layout/item_search_suggest_history_0".equals(tag)) {
            return new SearchSuggestHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggest_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTPRODUCT: {
          if ("layout/item_search_suggest_product_0".equals(tag)) {
            return new SearchSuggestProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggest_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTSALE: {
          if ("layout/item_search_suggest_sale_0".equals(tag)) {
            return new SearchSuggestSaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggest_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIVERSE: {
          if ("layout/item_universe_0".equals(tag)) {
            return new HoloItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_universe is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETPLACEPRODUCTRATING: {
          if ("layout/marketplace_product_rating_0".equals(tag)) {
            return new MarketplaceProductRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for marketplace_product_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSPUBLICVIEW: {
          if ("layout/orders_public_view_0".equals(tag)) {
            return new OrdersPublicViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_public_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRODUCTSSORT: {
          if ("layout/popup_products_sort_0".equals(tag)) {
            return new PopupProductsSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_products_sort is invalid. Received: " + tag);
        }
        // Worked trace: a view inflated from the layout-sw600dp folder of product_group_name
        // carries tag 'layout-sw600dp/product_group_name_0' and receives
        // ProductGroupNameTabletBinding; the default folder's view receives
        // ProductGroupNameBindingImpl.
        case  LAYOUT_PRODUCTGROUPNAME: {
          if ("layout-sw600dp/product_group_name_0".equals(tag)) {
            return new ProductGroupNameTabletBinding(component, view);
          }
          if ("layout/product_group_name_0".equals(tag)) {
            return new ProductGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMECAPROMO: {
          if ("layout/product_mecapromo_0".equals(tag)) {
            return new MecaPromoBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_mecapromo is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMERCHANTSALE: {
          if ("layout/product_merchant_sale_0".equals(tag)) {
            return new MerchantProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_merchant_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTONEY: {
          if ("layout/product_oney_0".equals(tag)) {
            return new ProductOneyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_oney is invalid. Received: " + tag);
        }
        // The layout-sw600dp tag gives HoloViewBindingImpl and the default tag gives
        // ProductOneyImageLayoutBinding; both come from the one product_oney_image resource id.
        case  LAYOUT_PRODUCTONEYIMAGE: {
          if ("layout-sw600dp/product_oney_image_0".equals(tag)) {
            return new HoloViewBindingImpl(component, view);
          }
          if ("layout/product_oney_image_0".equals(tag)) {
            return new ProductOneyImageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_oney_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPICTO: {
          if ("layout/product_picto_0".equals(tag)) {
            return new ProductPictoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_picto is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPICTOS: {
          if ("layout/product_pictos_0".equals(tag)) {
            return new ProductPictosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_pictos is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPRIVATECOPY: {
          if ("layout/product_private_copy_0".equals(tag)) {
            return new ProductPrivateCopyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_private_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTRATING: {
          if ("layout/product_rating_0".equals(tag)) {
            return new ReviewRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTRECOMMENDATIONSITEM: {
          if ("layout/product_recommendations_item_0".equals(tag)) {
            return new ProductRecommendationsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_recommendations_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSECTIONBLOCK: {
          if ("layout/product_section_block_0".equals(tag)) {
            return new ProductSectionBlockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_section_block is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSECTIONBLOCKMOVEFORWARD: {
          if ("layout/product_section_block_move_forward_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for product_section_block_move_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSECTIONITEM: {
          if ("layout/product_section_item_0".equals(tag)) {
            return new ProductSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSECTIONREPAIRABILITY: {
          if ("layout/product_section_repairability_0".equals(tag)) {
            return new LinkDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_section_repairability is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSHIPPING: {
          if ("layout/product_shipping_0".equals(tag)) {
            return new ProductShippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_shipping is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSHIPPINGLABEL: {
          if ("layout/product_shipping_label_0".equals(tag)) {
            return new ProductShippingLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_shipping_label is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTTITLEITEM: {
          if ("layout/product_title_item_0".equals(tag)) {
            return new ProductTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSSUGGESTIONSSALE: {
          if ("layout/products_suggestions_sale_0".equals(tag)) {
            return new ContainedHomeSaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for products_suggestions_sale is invalid. Received: " + tag);
        }
        // Default tag first, then the layout-w820dp tag; the first builds ProfileMenuItemBinding
        // and the second CardItemBinding.
        case  LAYOUT_PROFILEMENUITEM: {
          if ("layout/profile_menu_item_0".equals(tag)) {
            return new ProfileMenuItemBinding(component, view);
          }
          if ("layout-w820dp/profile_menu_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMENUITEMLONG: {
          if ("layout/profile_menu_item_long_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_item_long is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDRESSGEO: {
          if ("layout/row_address_geo_0".equals(tag)) {
            return new AddressTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_address_geo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDRESSLIST: {
          if ("layout/row_address_list_0".equals(tag)) {
            return new RowAddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERHEADER: {
          if ("layout/row_filter_header_0".equals(tag)) {
            return new RowFilterHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERITEMV2: {
          if ("layout/row_filter_item_v2_0".equals(tag)) {
            return new RowFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHELP: {
          if ("layout/row_help_0".equals(tag)) {
            return new HelpTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEFILTERCHIP: {
          if ("layout/row_home_filter_chip_0".equals(tag)) {
            return new RowHomeFilterChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_filter_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEFILTERITEM: {
          if ("layout/row_home_filter_item_0".equals(tag)) {
            return new RowHomeFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSORTITEM: {
          if ("layout/row_sort_item_0".equals(tag)) {
            return new RowSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sort_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOUCHERLIST: {
          if ("layout/row_voucher_list_0".equals(tag)) {
            return new CartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWISHLISTITEM: {
          if ("layout/row_wishlist_item_0".equals(tag)) {
            return new RowWishlistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wishlist_item is invalid. Received: " + tag);
        }
        // The layout-land tag returns StoryItemBinding and the default tag returns
        // SaleBandeauBinding, both for internal id 181.
        case  LAYOUT_SALEBANDEAUV2: {
          if ("layout-land/sale_bandeau_v2_0".equals(tag)) {
            return new StoryItemBinding(component, view);
          }
          if ("layout/sale_bandeau_v2_0".equals(tag)) {
            return new SaleBandeauBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_bandeau_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBARCATEGORIES: {
          if ("layout/search_bar_categories_0".equals(tag)) {
            return new SearchBarCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar_categories is invalid. Received: " + tag);
        }
        // The default tag is checked before the layout-sw600dp one; they build
        // SponsorDetailFilleulBindingImpl and SponsorDetailFilleulTabletBinding.
        case  LAYOUT_SPONSORDETAILFILLEUL: {
          if ("layout/sponsor_detail_filleul_0".equals(tag)) {
            return new SponsorDetailFilleulBindingImpl(component, view);
          }
          if ("layout-sw600dp/sponsor_detail_filleul_0".equals(tag)) {
            return new SponsorDetailFilleulTabletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsor_detail_filleul is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORDETAILTITLE: {
          if ("layout/sponsor_detail_title_0".equals(tag)) {
            return new SponsorDetailTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsor_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHIPEMPTYVIEW: {
          if ("layout/sponsorship_empty_view_0".equals(tag)) {
            return new SponsorshipEmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsorship_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSHIPTUTORIEL: {
          if ("layout/sponsorship_tutoriel_0".equals(tag)) {
            return new SponsorshipTutorielBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsorship_tutoriel is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBITEMUNIVERSE: {
          if ("layout/subitem_universe_0".equals(tag)) {
            return new SubitemUniverseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subitem_universe is invalid. Received: " + tag);
        }
        // Last case overall, id 188; after this switch every id from 1 to 188 has had its case.
        case  LAYOUT_VIEWSUMMARYITEM: {
          if ("layout/view_summary_item_0".equals(tag)) {
            return new ViewSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_summary_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is for a layout id not in
    // INTERNAL_LAYOUT_ID_LOOKUP, because each id from 1 to 188 has a case that returns or throws
    // first. Callers therefore get null, not an exception, for layouts this table does not list.
    return null;
  }

  /**
   * Overload that receives several root views as an array. A null or empty array returns null at
   * once. Otherwise the layout id is translated as in the single-view version, and for a known
   * layout only the first view's tag is checked, throwing RuntimeException if it is missing. No
   * binding is constructed on any path, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both the null and the empty case return before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown layout id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag string back to its R.layout resource id through InnerLayoutIdLookup. Null and
   * unknown tags both give 0, never an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; the map holds no null key, so looking it up
    // would give the same 0.
    if (tag == null) {
      return 0;
    }
    // Exact string key lookup: 'layout-land/fragment_sale_detail_0' and
    // 'layout/fragment_sale_detail_0' both yield R.layout.fragment_sale_detail, so this method
    // drops the folder distinction that getDataBinder uses to choose a class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a tag that is not a key, which becomes 0 here; otherwise the
    // Integer is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable-property name for a numeric id from InnerBrLookup, for example 35 gives
   * 'viewModel' and 0 gives '_all'. An id outside 0 to 38 returns null, as SparseArray.get does
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper from the data binding library's base
   * adapters package, so layouts and property ids known to that mapper are resolved alongside this
   * one. The list is sized 1 for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from bindable-property id to property name. Ids are dense from 0 to 38; after
   * the 0 entry the names follow case-sensitive alphabetical order, which does not affect lookups.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 39 equals the number of puts below, one for each id from 0 to 38.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Id 0 is reserved for the '_all' entry, so the named properties start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "advantageVMLayout");
      sKeys.put(3, "cartLayout");
      sKeys.put(4, "cartProductVMLayout");
      sKeys.put(5, "cartVPLayout");
      sKeys.put(6, "countryLayout");
      sKeys.put(7, "countrySelectedLayout");
      sKeys.put(8, "deliveryBrand");
      sKeys.put(9, "deliveryChoice");
      sKeys.put(10, "deliveryOptionLayout");
      sKeys.put(11, "deliveryOptionViewModelLayout");
      sKeys.put(12, "deliveryProductLayout");
      sKeys.put(13, "geoAddress");
      sKeys.put(14, "isElevatedLayout");
      sKeys.put(15, "isPublic");
      sKeys.put(16, "isRelay");
      sKeys.put(17, "isRelayChosen");
      sKeys.put(18, "isSaldiLayout");
      sKeys.put(19, "isSelected");
      sKeys.put(20, "isTablet");
      sKeys.put(21, "mode");
      sKeys.put(22, "modeLayout");
      sKeys.put(23, "notification");
      sKeys.put(24, "option");
      sKeys.put(25, "orderLayout");
      sKeys.put(26, "personnalInfo");
      sKeys.put(27, "quantity");
      sKeys.put(28, "sale");
      sKeys.put(29, "saleLayout");
      sKeys.put(30, "selected");
      sKeys.put(31, "selectedAdvantage");
      sKeys.put(32, "size");
      sKeys.put(33, "sponsor");
      sKeys.put(34, "summaryLayout");
      sKeys.put(35, "viewModel");
      sKeys.put(36, "viewmodelLayout");
      sKeys.put(37, "waps");
      // Highest property id, 38, which makes the table's 39 entries match its capacity.
      sKeys.put(38, "warrantyLayout");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, read by getLayoutId. It has one key per accepted
   * tag, so a layout with folder variants has several keys pointing at the same resource id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 204 keys: the 188 layouts plus 16 variant tags, three for
     * content_authentication_registration_cgv and one each for thirteen other layouts; the initial
     * capacity is set to that count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(204);

    static {
      // Keys must be exactly the strings compared in getDataBinder, since the two paths agree only
      // through identical text; a tag present in one place but not the other is accepted by one
      // path and rejected by the other.
      sKeys.put("layout/activity_consents_disclaimer_0", com.zalvirex.showroom.R.layout.activity_consents_disclaimer);
      sKeys.put("layout/activity_empty_for_fragment_0", com.zalvirex.showroom.R.layout.activity_empty_for_fragment);
      sKeys.put("layout/activity_my_warranties_0", com.zalvirex.showroom.R.layout.activity_my_warranties);
      sKeys.put("layout/bottom_sheet_add_birthday_0", com.zalvirex.showroom.R.layout.bottom_sheet_add_birthday);
      sKeys.put("layout/bottom_sheet_address_country_0", com.zalvirex.showroom.R.layout.bottom_sheet_address_country);
      sKeys.put("layout/bottom_sheet_advantage_condition_0", com.zalvirex.showroom.R.layout.bottom_sheet_advantage_condition);
      sKeys.put("layout/bottom_sheet_authentication_language_0", com.zalvirex.showroom.R.layout.bottom_sheet_authentication_language);
      sKeys.put("layout/bottom_sheet_banner_condition_0", com.zalvirex.showroom.R.layout.bottom_sheet_banner_condition);
      sKeys.put("layout/bottom_sheet_birthday_0", com.zalvirex.showroom.R.layout.bottom_sheet_birthday);
      sKeys.put("layout/bottom_sheet_cart_vp_chooser_0", com.zalvirex.showroom.R.layout.bottom_sheet_cart_vp_chooser);
      sKeys.put("layout/bottom_sheet_delivery_address_0", com.zalvirex.showroom.R.layout.bottom_sheet_delivery_address);
      sKeys.put("layout/bottom_sheet_delivery_help_0", com.zalvirex.showroom.R.layout.bottom_sheet_delivery_help);
      sKeys.put("layout/bottom_sheet_delivery_notification_more_0", com.zalvirex.showroom.R.layout.bottom_sheet_delivery_notification_more);
      sKeys.put("layout/bottom_sheet_delivery_summary_0", com.zalvirex.showroom.R.layout.bottom_sheet_delivery_summary);
      sKeys.put("layout/bottom_sheet_message_0", com.zalvirex.showroom.R.layout.bottom_sheet_message);
      sKeys.put("layout/bottom_sheet_mp_delivery_summary_0", com.zalvirex.showroom.R.layout.bottom_sheet_mp_delivery_summary);
      sKeys.put("layout/bottom_sheet_mp_infinity_condition_webview_0", com.zalvirex.showroom.R.layout.bottom_sheet_mp_infinity_condition_webview);
      sKeys.put("layout/bottom_sheet_purchase_0", com.zalvirex.showroom.R.layout.bottom_sheet_purchase);
      sKeys.put("layout/bottom_sheet_screenshot_0", com.zalvirex.showroom.R.layout.bottom_sheet_screenshot);
      sKeys.put("layout/bottom_sheet_search_filter_0", com.zalvirex.showroom.R.layout.bottom_sheet_search_filter);
      sKeys.put("layout/bottom_sheet_story_telling_0", com.zalvirex.showroom.R.layout.bottom_sheet_story_telling);
      // Second key for bottom_sheet_story_telling; it maps to the same resource id as the
      // default-folder key above, matching the layout-land branch of case 21.
      sKeys.put("layout-land/bottom_sheet_story_telling_0", com.zalvirex.showroom.R.layout.bottom_sheet_story_telling);
      sKeys.put("layout/cart_bottom_bloc_v2_0", com.zalvirex.showroom.R.layout.cart_bottom_bloc_v2);
      sKeys.put("layout/cart_empty_view_0", com.zalvirex.showroom.R.layout.cart_empty_view);
      // Three locale keys and one default key for content_authentication_registration_cgv all map
      // to one resource id, the four tags that case 24 distinguishes.
      sKeys.put("layout-fr/content_authentication_registration_cgv_0", com.zalvirex.showroom.R.layout.content_authentication_registration_cgv);
      sKeys.put("layout-it/content_authentication_registration_cgv_0", com.zalvirex.showroom.R.layout.content_authentication_registration_cgv);
      sKeys.put("layout-fr-rMA/content_authentication_registration_cgv_0", com.zalvirex.showroom.R.layout.content_authentication_registration_cgv);
      sKeys.put("layout/content_authentication_registration_cgv_0", com.zalvirex.showroom.R.layout.content_authentication_registration_cgv);
      sKeys.put("layout/content_map_relay_hour_0", com.zalvirex.showroom.R.layout.content_map_relay_hour);
      sKeys.put("layout/content_map_relay_info_0", com.zalvirex.showroom.R.layout.content_map_relay_info);
      sKeys.put("layout/content_mp_cart_0", com.zalvirex.showroom.R.layout.content_mp_cart);
      sKeys.put("layout/content_orders_0", com.zalvirex.showroom.R.layout.content_orders);
      sKeys.put("layout/content_products_0", com.zalvirex.showroom.R.layout.content_products);
      sKeys.put("layout/content_warranty_0", com.zalvirex.showroom.R.layout.content_warranty);
      sKeys.put("layout/delivery_help_list_header_0", com.zalvirex.showroom.R.layout.delivery_help_list_header);
      sKeys.put("layout/delivery_help_list_item_0", com.zalvirex.showroom.R.layout.delivery_help_list_item);
      sKeys.put("layout/dialog_mp_delivery_alert_0", com.zalvirex.showroom.R.layout.dialog_mp_delivery_alert);
      sKeys.put("layout/dialog_product_section_0", com.zalvirex.showroom.R.layout.dialog_product_section);
      sKeys.put("layout/dialog_product_section_blocks_0", com.zalvirex.showroom.R.layout.dialog_product_section_blocks);
      sKeys.put("layout/dialog_product_url_0", com.zalvirex.showroom.R.layout.dialog_product_url);
      sKeys.put("layout/fragment_account_0", com.zalvirex.showroom.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_advantages_0", com.zalvirex.showroom.R.layout.fragment_account_advantages);
      sKeys.put("layout/fragment_address_detail_0", com.zalvirex.showroom.R.layout.fragment_address_detail);
      sKeys.put("layout/fragment_address_first_0", com.zalvirex.showroom.R.layout.fragment_address_first);
      sKeys.put("layout/fragment_address_geo_0", com.zalvirex.showroom.R.layout.fragment_address_geo);
      sKeys.put("layout/fragment_address_list_0", com.zalvirex.showroom.R.layout.fragment_address_list);
      sKeys.put("layout/fragment_available_advantages_0", com.zalvirex.showroom.R.layout.fragment_available_advantages);
      sKeys.put("layout/fragment_cart_advantage_0", com.zalvirex.showroom.R.layout.fragment_cart_advantage);
      sKeys.put("layout/fragment_cart_empty_0", com.zalvirex.showroom.R.layout.fragment_cart_empty);
      sKeys.put("layout/fragment_consents_dialog_0", com.zalvirex.showroom.R.layout.fragment_consents_dialog);
      sKeys.put("layout/fragment_copyright_0", com.zalvirex.showroom.R.layout.fragment_copyright);
      sKeys.put("layout/fragment_delivery_0", com.zalvirex.showroom.R.layout.fragment_delivery);
      // Variant key for fragment_delivery; getLayoutId returns the same resource id for it as for
      // the default tag.
      sKeys.put("layout-sw600dp/fragment_delivery_0", com.zalvirex.showroom.R.layout.fragment_delivery);
      sKeys.put("layout/fragment_delivery_map_0", com.zalvirex.showroom.R.layout.fragment_delivery_map);
      sKeys.put("layout/fragment_mp_cart_0", com.zalvirex.showroom.R.layout.fragment_mp_cart);
      sKeys.put("layout/fragment_mp_delivery_relays_0", com.zalvirex.showroom.R.layout.fragment_mp_delivery_relays);
      sKeys.put("layout/fragment_my_favorites_0", com.zalvirex.showroom.R.layout.fragment_my_favorites);
      sKeys.put("layout/fragment_no_connection_0", com.zalvirex.showroom.R.layout.fragment_no_connection);
      sKeys.put("layout/fragment_notification_center_0", com.zalvirex.showroom.R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_notification_settings_0", com.zalvirex.showroom.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_orders_0", com.zalvirex.showroom.R.layout.fragment_orders);
      sKeys.put("layout/fragment_password_0", com.zalvirex.showroom.R.layout.fragment_password);
      sKeys.put("layout/fragment_personal_info_0", com.zalvirex.showroom.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_product_favorites_0", com.zalvirex.showroom.R.layout.fragment_product_favorites);
      sKeys.put("layout/fragment_products_0", com.zalvirex.showroom.R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", com.zalvirex.showroom.R.layout.fragment_profile);
      sKeys.put("layout/fragment_range_filter_0", com.zalvirex.showroom.R.layout.fragment_range_filter);
      sKeys.put("layout/fragment_sale_detail_0", com.zalvirex.showroom.R.layout.fragment_sale_detail);
      // The layout-land key for fragment_sale_detail resolves to the same resource id as the
      // portrait key before it.
      sKeys.put("layout-land/fragment_sale_detail_0", com.zalvirex.showroom.R.layout.fragment_sale_detail);
      sKeys.put("layout/fragment_sale_favorites_0", com.zalvirex.showroom.R.layout.fragment_sale_favorites);
      sKeys.put("layout/fragment_sign_up_form_0", com.zalvirex.showroom.R.layout.fragment_sign_up_form);
      sKeys.put("layout/fragment_sponsor_detail_0", com.zalvirex.showroom.R.layout.fragment_sponsor_detail);
      // The two fragment_sponsorship keys, land and default, both give
      // R.layout.fragment_sponsorship, in the same order the case for 67 tests them.
      sKeys.put("layout-land/fragment_sponsorship_0", com.zalvirex.showroom.R.layout.fragment_sponsorship);
      sKeys.put("layout/fragment_sponsorship_0", com.zalvirex.showroom.R.layout.fragment_sponsorship);
      sKeys.put("layout/fragment_terms_0", com.zalvirex.showroom.R.layout.fragment_terms);
      sKeys.put("layout/fragment_universes_0", com.zalvirex.showroom.R.layout.fragment_universes);
      sKeys.put("layout/fragment_used_advantages_0", com.zalvirex.showroom.R.layout.fragment_used_advantages);
      sKeys.put("layout/fragment_warranty_detail_0", com.zalvirex.showroom.R.layout.fragment_warranty_detail);
      sKeys.put("layout/fragment_webview_infinity_0", com.zalvirex.showroom.R.layout.fragment_webview_infinity);
      sKeys.put("layout/fragment_webviewinfo_0", com.zalvirex.showroom.R.layout.fragment_webviewinfo);
      sKeys.put("layout/home_banner_0", com.zalvirex.showroom.R.layout.home_banner);
      sKeys.put("layout/home_sale_0", com.zalvirex.showroom.R.layout.home_sale);
      sKeys.put("layout/item_account_used_advantage_0", com.zalvirex.showroom.R.layout.item_account_used_advantage);
      sKeys.put("layout/item_advantage_list_0", com.zalvirex.showroom.R.layout.item_advantage_list);
      sKeys.put("layout/item_banner_0", com.zalvirex.showroom.R.layout.item_banner);
      sKeys.put("layout/item_bottom_sheet_purchase_size_0", com.zalvirex.showroom.R.layout.item_bottom_sheet_purchase_size);
      sKeys.put("layout/item_cart_advantage_0", com.zalvirex.showroom.R.layout.item_cart_advantage);
      sKeys.put("layout/item_cart_advantage_bloc_0", com.zalvirex.showroom.R.layout.item_cart_advantage_bloc);
      sKeys.put("layout/item_cart_product_advantage_v2_0", com.zalvirex.showroom.R.layout.item_cart_product_advantage_v2);
      sKeys.put("layout/item_cart_timeline_0", com.zalvirex.showroom.R.layout.item_cart_timeline);
      sKeys.put("layout/item_category_0", com.zalvirex.showroom.R.layout.item_category);
      sKeys.put("layout/item_category_parent_0", com.zalvirex.showroom.R.layout.item_category_parent);
      sKeys.put("layout/item_consent_item_0", com.zalvirex.showroom.R.layout.item_consent_item);
      sKeys.put("layout/item_consent_section_0", com.zalvirex.showroom.R.layout.item_consent_section);
      sKeys.put("layout/item_consents_buttons_0", com.zalvirex.showroom.R.layout.item_consents_buttons);
      sKeys.put("layout/item_consents_header_0", com.zalvirex.showroom.R.layout.item_consents_header);
      sKeys.put("layout/item_country_0", com.zalvirex.showroom.R.layout.item_country);
      sKeys.put("layout/item_delivery_addresses_container_0", com.zalvirex.showroom.R.layout.item_delivery_addresses_container);
      sKeys.put("layout/item_delivery_addresses_info_0", com.zalvirex.showroom.R.layout.item_delivery_addresses_info);
      sKeys.put("layout/item_delivery_brand_0", com.zalvirex.showroom.R.layout.item_delivery_brand);
      sKeys.put("layout/item_delivery_choice_0", com.zalvirex.showroom.R.layout.item_delivery_choice);
      sKeys.put("layout/item_delivery_confirm_0", com.zalvirex.showroom.R.layout.item_delivery_confirm);
      sKeys.put("layout/item_delivery_info_0", com.zalvirex.showroom.R.layout.item_delivery_info);
      // Tablet and default keys for item_delivery_merchant share one resource id, matching the two
      // branches of case 97.
      sKeys.put("layout-sw600dp/item_delivery_merchant_0", com.zalvirex.showroom.R.layout.item_delivery_merchant);
      sKeys.put("layout/item_delivery_merchant_0", com.zalvirex.showroom.R.layout.item_delivery_merchant);
      sKeys.put("layout/item_delivery_more_optionrelay_0", com.zalvirex.showroom.R.layout.item_delivery_more_optionrelay);
      sKeys.put("layout/item_delivery_notification_container_0", com.zalvirex.showroom.R.layout.item_delivery_notification_container);
      sKeys.put("layout/item_delivery_product_0", com.zalvirex.showroom.R.layout.item_delivery_product);
      // Both item_delivery_relay_map keys resolve to the same id, and on the getDataBinder side
      // both tags also build the same class.
      sKeys.put("layout/item_delivery_relay_map_0", com.zalvirex.showroom.R.layout.item_delivery_relay_map);
      sKeys.put("layout-sw600dp/item_delivery_relay_map_0", com.zalvirex.showroom.R.layout.item_delivery_relay_map);
      sKeys.put("layout/item_delivery_tab_0", com.zalvirex.showroom.R.layout.item_delivery_tab);
      sKeys.put("layout/item_delivery_tabs_0", com.zalvirex.showroom.R.layout.item_delivery_tabs);
      sKeys.put("layout/item_delivery_verif_num_banner_0", com.zalvirex.showroom.R.layout.item_delivery_verif_num_banner);
      sKeys.put("layout/item_menu_account_0", com.zalvirex.showroom.R.layout.item_menu_account);
      sKeys.put("layout/item_mp_cart_advantage_0", com.zalvirex.showroom.R.layout.item_mp_cart_advantage);
      sKeys.put("layout/item_mp_cart_brand_0", com.zalvirex.showroom.R.layout.item_mp_cart_brand);
      sKeys.put("layout/item_mp_cart_infinity_0", com.zalvirex.showroom.R.layout.item_mp_cart_infinity);
      sKeys.put("layout/item_mp_cart_merchant_0", com.zalvirex.showroom.R.layout.item_mp_cart_merchant);
      sKeys.put("layout/item_mp_cart_product_0", com.zalvirex.showroom.R.layout.item_mp_cart_product);
      sKeys.put("layout/item_mp_cart_promo_0", com.zalvirex.showroom.R.layout.item_mp_cart_promo);
      sKeys.put("layout/item_mp_chooser_advantage_0", com.zalvirex.showroom.R.layout.item_mp_chooser_advantage);
      sKeys.put("layout/item_mp_delivery_default_choice_0", com.zalvirex.showroom.R.layout.item_mp_delivery_default_choice);
      sKeys.put("layout/item_mp_delivery_mode_0", com.zalvirex.showroom.R.layout.item_mp_delivery_mode);
      sKeys.put("layout/item_mp_delivery_relay_choice_0", com.zalvirex.showroom.R.layout.item_mp_delivery_relay_choice);
      sKeys.put("layout/item_mp_delivery_summary_0", com.zalvirex.showroom.R.layout.item_mp_delivery_summary);
      sKeys.put("layout/item_notification_button_0", com.zalvirex.showroom.R.layout.item_notification_button);
      sKeys.put("layout/item_notification_center_0", com.zalvirex.showroom.R.layout.item_notification_center);
      sKeys.put("layout/item_notification_item_0", com.zalvirex.showroom.R.layout.item_notification_item);
      sKeys.put("layout/item_notification_search_bar_0", com.zalvirex.showroom.R.layout.item_notification_search_bar);
      sKeys.put("layout/item_notification_section_0", com.zalvirex.showroom.R.layout.item_notification_section);
      sKeys.put("layout/item_notification_subitem_0", com.zalvirex.showroom.R.layout.item_notification_subitem);
      sKeys.put("layout/item_notification_system_settings_0", com.zalvirex.showroom.R.layout.item_notification_system_settings);
      // The sw600dp key for item_oney maps to R.layout.item_oney exactly like the default key that
      // follows.
      sKeys.put("layout-sw600dp/item_oney_0", com.zalvirex.showroom.R.layout.item_oney);
      sKeys.put("layout/item_oney_0", com.zalvirex.showroom.R.layout.item_oney);
      sKeys.put("layout/item_order_0", com.zalvirex.showroom.R.layout.item_order);
      sKeys.put("layout/item_order_list_section_0", com.zalvirex.showroom.R.layout.item_order_list_section);
      sKeys.put("layout/item_pager_0", com.zalvirex.showroom.R.layout.item_pager);
      sKeys.put("layout/item_product_favorite_0", com.zalvirex.showroom.R.layout.item_product_favorite);
      sKeys.put("layout/item_product_favorite_banner_0", com.zalvirex.showroom.R.layout.item_product_favorite_banner);
      sKeys.put("layout/item_product_image_0", com.zalvirex.showroom.R.layout.item_product_image);
      sKeys.put("layout/item_product_purchase_0", com.zalvirex.showroom.R.layout.item_product_purchase);
      sKeys.put("layout/item_product_recommendation_0", com.zalvirex.showroom.R.layout.item_product_recommendation);
      sKeys.put("layout/item_product_recommendation_list_0", com.zalvirex.showroom.R.layout.item_product_recommendation_list);
      sKeys.put("layout/item_product_recommendations_0", com.zalvirex.showroom.R.layout.item_product_recommendations);
      sKeys.put("layout/item_products_portrait_0", com.zalvirex.showroom.R.layout.item_products_portrait);
      sKeys.put("layout/item_products_portrait_line_0", com.zalvirex.showroom.R.layout.item_products_portrait_line);
      sKeys.put("layout/item_rating_review_title_0", com.zalvirex.showroom.R.layout.item_rating_review_title);
      sKeys.put("layout/item_review_0", com.zalvirex.showroom.R.layout.item_review);
      // Landscape and default keys for item_sale_detail_info share a resource id.
      sKeys.put("layout-land/item_sale_detail_info_0", com.zalvirex.showroom.R.layout.item_sale_detail_info);
      sKeys.put("layout/item_sale_detail_info_0", com.zalvirex.showroom.R.layout.item_sale_detail_info);
      sKeys.put("layout/item_sale_favorite_0", com.zalvirex.showroom.R.layout.item_sale_favorite);
      sKeys.put("layout/item_sale_favorite_banner_0", com.zalvirex.showroom.R.layout.item_sale_favorite_banner);
      sKeys.put("layout/item_sale_notification_suggestion_0", com.zalvirex.showroom.R.layout.item_sale_notification_suggestion);
      sKeys.put("layout/item_search_suggest_0", com.zalvirex.showroom.R.layout.item_search_suggest);
      sKeys.put("layout/item_search_suggest_history_0", com.zalvirex.showroom.R.layout.item_search_suggest_history);
      sKeys.put("layout/item_search_suggest_product_0", com.zalvirex.showroom.R.layout.item_search_suggest_product);
      sKeys.put("layout/item_search_suggest_sale_0", com.zalvirex.showroom.R.layout.item_search_suggest_sale);
      sKeys.put("layout/item_universe_0", com.zalvirex.showroom.R.layout.item_universe);
      sKeys.put("layout/marketplace_product_rating_0", com.zalvirex.showroom.R.layout.marketplace_product_rating);
      sKeys.put("layout/orders_public_view_0", com.zalvirex.showroom.R.layout.orders_public_view);
      sKeys.put("layout/popup_products_sort_0", com.zalvirex.showroom.R.layout.popup_products_sort);
      // The sw600dp and default keys of product_group_name both return R.layout.product_group_name
      // from getLayoutId.
      sKeys.put("layout-sw600dp/product_group_name_0", com.zalvirex.showroom.R.layout.product_group_name);
      sKeys.put("layout/product_group_name_0", com.zalvirex.showroom.R.layout.product_group_name);
      sKeys.put("layout/product_mecapromo_0", com.zalvirex.showroom.R.layout.product_mecapromo);
      sKeys.put("layout/product_merchant_sale_0", com.zalvirex.showroom.R.layout.product_merchant_sale);
      sKeys.put("layout/product_oney_0", com.zalvirex.showroom.R.layout.product_oney);
      // Both product_oney_image keys give one resource id, though getDataBinder builds different
      // classes for them.
      sKeys.put("layout-sw600dp/product_oney_image_0", com.zalvirex.showroom.R.layout.product_oney_image);
      sKeys.put("layout/product_oney_image_0", com.zalvirex.showroom.R.layout.product_oney_image);
      sKeys.put("layout/product_picto_0", com.zalvirex.showroom.R.layout.product_picto);
      sKeys.put("layout/product_pictos_0", com.zalvirex.showroom.R.layout.product_pictos);
      sKeys.put("layout/product_private_copy_0", com.zalvirex.showroom.R.layout.product_private_copy);
      sKeys.put("layout/product_rating_0", com.zalvirex.showroom.R.layout.product_rating);
      sKeys.put("layout/product_recommendations_item_0", com.zalvirex.showroom.R.layout.product_recommendations_item);
      sKeys.put("layout/product_section_block_0", com.zalvirex.showroom.R.layout.product_section_block);
      sKeys.put("layout/product_section_block_move_forward_0", com.zalvirex.showroom.R.layout.product_section_block_move_forward);
      sKeys.put("layout/product_section_item_0", com.zalvirex.showroom.R.layout.product_section_item);
      sKeys.put("layout/product_section_repairability_0", com.zalvirex.showroom.R.layout.product_section_repairability);
      sKeys.put("layout/product_shipping_0", com.zalvirex.showroom.R.layout.product_shipping);
      sKeys.put("layout/product_shipping_label_0", com.zalvirex.showroom.R.layout.product_shipping_label);
      sKeys.put("layout/product_title_item_0", com.zalvirex.showroom.R.layout.product_title_item);
      sKeys.put("layout/products_suggestions_sale_0", com.zalvirex.showroom.R.layout.products_suggestions_sale);
      sKeys.put("layout/profile_menu_item_0", com.zalvirex.showroom.R.layout.profile_menu_item);
      // The only layout-w820dp key in the table; it shares R.layout.profile_menu_item with the
      // default key above.
      sKeys.put("layout-w820dp/profile_menu_item_0", com.zalvirex.showroom.R.layout.profile_menu_item);
      sKeys.put("layout/profile_menu_item_long_0", com.zalvirex.showroom.R.layout.profile_menu_item_long);
      sKeys.put("layout/row_address_geo_0", com.zalvirex.showroom.R.layout.row_address_geo);
      sKeys.put("layout/row_address_list_0", com.zalvirex.showroom.R.layout.row_address_list);
      sKeys.put("layout/row_filter_header_0", com.zalvirex.showroom.R.layout.row_filter_header);
      sKeys.put("layout/row_filter_item_v2_0", com.zalvirex.showroom.R.layout.row_filter_item_v2);
      sKeys.put("layout/row_help_0", com.zalvirex.showroom.R.layout.row_help);
      sKeys.put("layout/row_home_filter_chip_0", com.zalvirex.showroom.R.layout.row_home_filter_chip);
      sKeys.put("layout/row_home_filter_item_0", com.zalvirex.showroom.R.layout.row_home_filter_item);
      sKeys.put("layout/row_sort_item_0", com.zalvirex.showroom.R.layout.row_sort_item);
      sKeys.put("layout/row_voucher_list_0", com.zalvirex.showroom.R.layout.row_voucher_list);
      sKeys.put("layout/row_wishlist_item_0", com.zalvirex.showroom.R.layout.row_wishlist_item);
      // Landscape and default keys for sale_bandeau_v2 both resolve to R.layout.sale_bandeau_v2.
      sKeys.put("layout-land/sale_bandeau_v2_0", com.zalvirex.showroom.R.layout.sale_bandeau_v2);
      sKeys.put("layout/sale_bandeau_v2_0", com.zalvirex.showroom.R.layout.sale_bandeau_v2);
      sKeys.put("layout/search_bar_categories_0", com.zalvirex.showroom.R.layout.search_bar_categories);
      sKeys.put("layout/sponsor_detail_filleul_0", com.zalvirex.showroom.R.layout.sponsor_detail_filleul);
      // The sw600dp key for sponsor_detail_filleul shares the default key's resource id.
      sKeys.put("layout-sw600dp/sponsor_detail_filleul_0", com.zalvirex.showroom.R.layout.sponsor_detail_filleul);
      sKeys.put("layout/sponsor_detail_title_0", com.zalvirex.showroom.R.layout.sponsor_detail_title);
      sKeys.put("layout/sponsorship_empty_view_0", com.zalvirex.showroom.R.layout.sponsorship_empty_view);
      sKeys.put("layout/sponsorship_tutoriel_0", com.zalvirex.showroom.R.layout.sponsorship_tutoriel);
      sKeys.put("layout/subitem_universe_0", com.zalvirex.showroom.R.layout.subitem_universe);
      // Final key, bringing the table to its 204 entries.
      sKeys.put("layout/view_summary_item_0", com.zalvirex.showroom.R.layout.view_summary_item);
    }
  }
}
