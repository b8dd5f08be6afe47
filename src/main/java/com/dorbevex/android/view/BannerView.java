/*
 * Shows HTML banner campaigns as a card floating over an activity's content. An instance gets a
 * CampaignManager from init(Hub). showBanner then asks that manager for the current banner
 * campaign, builds a new BannerView sharing the manager, loads the campaign page into a web view,
 * positions and animates the card, and can schedule its own close. Closing, by timeout or through
 * onClose, plays the exit effect, hides the card and asks the manager for a banner campaign again,
 * so banners can follow one another while the activity is alive.
 */
package com.dorbevex.android.view;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norlenor.internal.FaInternalComponent;
import com.dorbevex.android.FAWebView;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.campaign.CampaignManager;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

public class BannerView extends CardView implements CurrentCampaignAdapter, Animation.AnimationListener, FaInternalComponent
{

  private final Activity activity;
  private final DisplayOption option;
  /**
   * Null until init(Hub) runs or showBanner copies it in; every campaign lookup dereferences it,
   * so one of those must happen first.
   */
  private CampaignManager campaignManager;

  /**
   * Only showBanner calls this constructor, and it sets campaignManager right after.
   */
  private BannerView(Activity activity, DisplayOption option)
  {
    super(activity);
    this.activity = activity;
    this.option = option;
  }

  private void setup(String indexUrl, DisplayOption option)
  {
    // This view is passed as the web view's CurrentCampaignAdapter; the true flag is the same one
    // InAppLayout forwards as hasJsInterface.
    FAWebView webView = new FAWebView(this.getContext(), this, true);
    webView.setBackgroundColor(option.getColor());

    webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    webView.loadUrl(indexUrl);
    this.addView(webView);
  }

  /**********************
   * Manage Banner View *
   **********************/

  private void showBanner(Activity activity)
  {
    InAppTemplateCampaign bannerCampaign = campaignManager.getBannerCampaign();
    // With no banner campaign pending, nothing is shown, which ends the chain a close started.
    if (bannerCampaign != null)
    {
      showBanner(activity, bannerCampaign, InAppTemplateManager.getIndexUrl(bannerCampaign.getIdentifier()));
    }
  }

  /**************************
   * CurrentCampaignAdapter *
   **************************/

  @Override
  public String getCampaignIdentifier()
  {
    Campaign bannerCampaign = campaignManager.getBannerCampaign();
    // Reports the manager's current banner campaign, not one stored on this view, and null when
    // there is none.
    return bannerCampaign == null ? null : bannerCampaign.getIdentifier();
  }

  @Override
  public Campaign.CampaignType getCampaignInAppType()
  {
    return Campaign.CampaignType.BANNER_VIEW;
  }

  @Override
  public void onClose()
  {
    // Without an exit effect the end handler runs at once, so hiding and the follow-up banner
    // happen the same way with or without animation.
    Animation exitEffect = this.option.getExitEffect(this.activity);
    if (exitEffect == null)
    {
      onAnimationEnd(null);
      return;
    }
    this.startAnimation(exitEffect);
    exitEffect.setAnimationListener(this);
  }
  /**********************
   * Animation Listener *
   **********************/

  @Override
  public void onAnimationStart(Animation animation)
  {

  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // The card is only hidden here; any follow-up banner is added as a separate new view.
    this.setVisibility(GONE);
    // A finishing activity gets no new banner.
    if (this.activity != null && !this.activity.isFinishing())
    {
      showBanner(this.activity);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {

  }

  @Override
  public void init(@NonNull Hub hub){
    // Each call builds a fresh manager, replacing any earlier one.
    campaignManager = new CampaignManager(hub);
  }

  private void showBanner(final Activity activity, InAppTemplateCampaign campaign, String indexUrl)
  {
    // A null activity or campaign makes this a no-op.
    if (activity == null || campaign == null)
    {
      return;
    }

    DisplayOption option = campaign.getOption();

    // The campaign is updated when it is displayed
    campaignManager.updateCampaign(campaign);

    //Banner view
    final BannerView bannerView = new BannerView(activity, option);
    bannerView.campaignManager = this.campaignManager;

    //Webview setup
    bannerView.setup(indexUrl, option);

    //Layout params
    int iWidth = (option.getWidthInPx() < 1) ? ViewGroup.LayoutParams.MATCH_PARENT : option.getWidthInPx();
    int iHeight = (option.getHeightInPx() < 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : option.getHeightInPx();
    // Sizes under 1 px fall back to defaults: width 0 gives MATCH_PARENT and height 0 gives
    // WRAP_CONTENT, while a width of 320 stays 320 px.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iWidth, iHeight);

    // Display Position
    params.gravity = option.getPosition();

    // Corner radius
    if (option.getCornerType() == 0)
    {
      // The radius is applied only for corner type 0; other types keep the card's default corners.
      bannerView.setRadius(option.getCornerRadius());
    }

    // Set margins
    params.setMargins(
        option.getPaddingLeftInPx(),
        option.getPaddingTopInPx(),
        option.getPaddingRightInPx(),
        option.getPaddingBottomInPx());

    // Add the view into the activity layout
    activity.getWindow().addContentView(bannerView, params);

    //Entry animation
    Animation entryEffect = option.getEntryEffect(activity);
    // The entry effect starts after the card is added to the window; a null effect shows the card
    // without animation.
    if (entryEffect != null)
    {
      bannerView.startAnimation(entryEffect);
    }

    // Set Timeout
    if (option.getTimeout() > 0)
    {
      // Handler() binds to the calling thread's looper; after getTimeout() milliseconds the new
      // banner closes itself, which may in turn show another banner.
      new Handler().postDelayed(new Runnable()
      {
        public void run()
        {
          bannerView.onClose();
        }
      }, option.getTimeout());
    }
  }
}
