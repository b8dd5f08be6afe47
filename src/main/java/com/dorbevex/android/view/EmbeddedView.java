/*
 * Hosts embedded HTML campaigns inside an app layout. Built from layout XML, the card holds one
 * web view and fills it with whatever embedded campaign a CampaignManager reports. It refreshes
 * when built, when a campaign-load broadcast arrives and after each close. A refresh does work
 * only while the view is not VISIBLE: it either shows a campaign with its options or leaves the
 * view GONE. The broadcast receiver is registered at construction and unregistered on detach.
 */
package com.dorbevex.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.FAWebView;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.campaign.CampaignManager;
import com.dorbevex.android.internal.network.InAppTemplateManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

public class EmbeddedView extends CardView implements CurrentCampaignAdapter, Animation.AnimationListener, FaInternalComponent
{
  private static final Ln logger = new Ln(EmbeddedView.class);

  private DownLoadFinishListener finishListener;
  /**
   * Option of the campaign last shown; it stays null until setCampaign runs, and onClose checks
   * for that.
   */
  private DisplayOption option;
  private FAWebView webView;
  /**
   * Set only by init(Hub); refresh dereferences it, so it must be assigned before the first
   * refresh.
   */
  private CampaignManager campaignManager;

  public EmbeddedView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // init runs before registration because it creates finishListener, the receiver that gets
    // registered.
    init(context);
    registerToDownloadFinishedListener(context);
    logger.d("EmbeddedView init");
  }

  /**
   * Webview init
   */
  private void init(Context context)
  {
    webView = new FAWebView(context, this, true);
    webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(webView);
    finishListener = new DownLoadFinishListener();
    // componentInit is called just before refresh, which needs campaignManager from init(Hub).
    NorleNorInternal.componentInit(this);
    refresh();
  }

  private void refresh()
  {
    //Check if the view is visible
    if (getVisibility() == VISIBLE)
    {
      // A visible view keeps its current campaign; lookups happen only once it is GONE or
      // INVISIBLE, which is why onAnimationEnd hides it first.
      return;
    }

    //Get the campaign to display
    InAppTemplateCampaign campaign = campaignManager.getEmbeddedCampaign();

    // Null means there is no embedded campaign now, so the view collapses to GONE and a later
    // broadcast can fill it.
    if (campaign != null)
    {
      logger.d("EmbeddedView Campaign found");
      //If campaign found, set it
      setCampaign(campaign, InAppTemplateManager.getIndexUrl(campaign.getIdentifier()));
    }
    else
    {
      //Else hide the view
      setVisibility(GONE);
      logger.d("EmbeddedView No campaign");
    }
  }

  private void registerToDownloadFinishedListener(Context context)
  {
    try
    {
      // Any registration failure is swallowed; the view then refreshes only at construction and
      // after a close.
      context.registerReceiver(finishListener, new IntentFilter("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUEST_FINISHED"));
      logger.d("EmbeddedView register");
    }
    catch (Exception e)
    {
      //Unhandled exception
    }
  }

  private void setCampaign(InAppTemplateCampaign campaign, String url)
  {
    //Get the option
    DisplayOption option = campaign.getOption();
    // Kept so that onClose can play this campaign's exit effect.
    this.option = option;

    //Display the HTML
    webView.loadUrl(url);

    // Corner radius
    if (option.getCornerType() == 0)
    {
      setRadius(option.getCornerRadius());
    }

    // Set margins
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(
        option.getPaddingLeftInPx(),
        option.getPaddingTopInPx(),
        option.getPaddingRightInPx(),
        option.getPaddingBottomInPx());
    // Padding values become the card's outer margins; the width fills the parent and the height
    // follows the content.
    this.setLayoutParams(params);

    //Show the view
    setVisibility(VISIBLE);
    // The card is made visible before its optional entry effect starts.
    Animation entryEffect = option.getEntryEffect(getContext());
    if (entryEffect != null)
    {
      startAnimation(entryEffect);
    }
  }

  @Override
  public String getCampaignIdentifier()
  {
    // Reads the manager's current embedded campaign, not a stored one, and gives null when there
    // is none.
    Campaign embeddedCampaign = campaignManager.getEmbeddedCampaign();

    return (embeddedCampaign == null) ? null : embeddedCampaign.getIdentifier();
  }

  @Override
  public Campaign.CampaignType getCampaignInAppType()
  {
    return Campaign.CampaignType.EMBEDDED_VIEW;
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    setVisibility(GONE);
    // Hiding first lets refresh pass its visibility check, then load the next campaign or stay
    // hidden.
    refresh();
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public void onClose()
  {
    // If no campaign was ever shown, option is null and the close goes straight to the end
    // handler.
    Animation exitEffect = (option == null) ? null : option.getExitEffect(getContext());
    if (exitEffect == null)
    {
      onAnimationEnd(null);
      return;
    }
    startAnimation(exitEffect);
    exitEffect.setAnimationListener(this);
  }

  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    try
    {
      // Unregisters from the same context passed at construction; failures, such as a receiver
      // that was never registered, are swallowed.
      getContext().unregisterReceiver(finishListener);
      logger.d("EmbeddedView Unregister");
    }
    catch (Exception e)
    {
      //Unhandled exception
    }
  }

  @Override
  public void init(@NonNull Hub hub){
    // Replaces any earlier manager with a new one for this hub.
    campaignManager = new CampaignManager(hub);
  }

  /**
   * Non-static so onReceive can call the enclosing view's refresh; the private constructor means
   * only this view creates it.
   */
  public class DownLoadFinishListener extends BroadcastReceiver {

    private DownLoadFinishListener() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      logger.d("EmbeddedView DownLoadFinishListener received");
      // Each broadcast only triggers refresh, so it has no effect while a campaign is visible.
      refresh();
    }
  }
}
