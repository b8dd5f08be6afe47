/*
 * Lays out a campaign's web page according to its display options. The constructor wraps one web
 * view in a card, then sizes, pads and positions it, and can add a close button after a delay.
 * Callers then drive it through loadUrl, the entry and exit effects, back navigation and state
 * saving. The stored CurrentCampaignAdapter receives close-button taps.
 */
package com.dorbevex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.dorbevex.android.FAWebView;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.option.DisplayOption;
import com.dorbevex.android.webview.CurrentCampaignAdapter;

public class InAppLayout extends LinearLayout
{

  /**
   * Bundle key under which saveState and restoreState keep the web view's state.
   */
  private static final String KEY_WEB_VIEW_STATE = "EXTRA_WEB_VIEW_HISTORY";

  private final CurrentCampaignAdapter mCurrentCampaignAdapter;
  private DisplayOption mDisplayOption;
  private final FAWebView mWebView;
  /**
   * Turns true only once the delayed close-button task has run and never goes back to false.
   */
  private boolean mIsCloseButtonVisible = false;

  /**
   * When hasVariableSize is true the card fills the layout; when false it uses the option's pixel
   * size and corner radius.
   */
  public InAppLayout(Context context, boolean hasVariableSize, DisplayOption displayOption, final CurrentCampaignAdapter currentCampaignAdapter, boolean hasJsInterface)
  {
    super(context);

    // Keep the built option = campaign option
    mDisplayOption = displayOption;

    // Keep the currentCampaignAdapter
    mCurrentCampaignAdapter = currentCampaignAdapter;

    //WebView
    mWebView = new FAWebView(getContext(), mCurrentCampaignAdapter, hasJsInterface);

    //Background position
    this.setGravity(displayOption.getPosition());

    //FrameLayout to display the campaign & close button
    final CardView contentView = createContentView(mCurrentCampaignAdapter.getCampaignInAppType());
    // The card comes back from createContentView with the web view already inside and colored by
    // campaign type.
    contentView.setCardElevation(displayOption.getCardElevation());
    setupCardView(contentView, hasVariableSize, displayOption);
    this.addView(contentView);

    //Close button
    if (displayOption.hasCloseButton())
    {
      // Handler() posts on the constructing thread's looper; the button appears
      // getCloseButtonAppearTime() milliseconds later, cast to long, and until then
      // isCloseButtonVisible returns false.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          CloseButton.createAndAddtoInAppLayout(InAppLayout.this, contentView);
          mIsCloseButtonVisible = true;
        }
      }, (long) displayOption.getCloseButtonAppearTime());
    }
    // The option's padding is applied as this layout's padding, so the card sits inset by it.
    this.setPadding(displayOption.getPaddingLeftInPx(), displayOption.getPaddingTopInPx(), displayOption.getPaddingRightInPx(), displayOption.getPaddingBottomInPx());
  }

  private CardView createContentView(final Campaign.CampaignType campaignType)
  {
    final CardView contentView = new CardView(getContext());
    // The web view fills the card in both dimensions.
    final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    this.mWebView.setLayoutParams(params);
    // URL campaigns get white backgrounds on the web view, the card and this layout, and template
    // campaigns get transparent ones; any other type keeps the defaults, and a null type throws
    // here.
    if (campaignType.equals(Campaign.CampaignType.IN_APP_URL))
    {
      this.mWebView.setBackgroundColor(Color.WHITE);
      contentView.setCardBackgroundColor(Color.WHITE);
      contentView.setBackgroundColor(Color.WHITE);
      this.setBackgroundColor(Color.WHITE);
    }
    else if (campaignType.equals(Campaign.CampaignType.IN_APP_TEMPLATE))
    {
      this.mWebView.setBackgroundColor(Color.TRANSPARENT);
      contentView.setCardBackgroundColor(Color.TRANSPARENT);
      contentView.setBackgroundColor(Color.TRANSPARENT);
      this.setBackgroundColor(Color.TRANSPARENT);
    }

    contentView.addView(this.mWebView);
    return contentView;
  }

  private void setupCardView(CardView contentView, boolean hasVariableSize, DisplayOption displayOption)
  {
    ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Example: with hasVariableSize false and a width of 600 and a height of 400 px, the card is
    // 600×400; with true it fills the layout and no radius is set.
    if (!hasVariableSize)
    {
      // LayoutParams resolves to LinearLayout.LayoutParams here, which matches this layout as the
      // card's parent.
      params = new LayoutParams(displayOption.getWidthInPx(), displayOption.getHeightInPx());
      if (displayOption.getCornerType() == 0)
      {
        contentView.setRadius(displayOption.getCornerRadius());
      }
    }
    contentView.setLayoutParams(params);
  }

  public void applyEntryEffect(Context context)
  {
    Animation entryEffect = this.mDisplayOption.getEntryEffect(context);

    if (entryEffect != null)
    {
      this.startAnimation(entryEffect);
    }
  }

  /**
   * Returns false when there is no exit effect, in which case the listener is never called and the
   * caller must finish closing itself; true means the listener will get the animation end.
   */
  public boolean applyExitEffect(Context context, Animation.AnimationListener animationListener)
  {
    Animation exitEffect = this.mDisplayOption.getExitEffect(context);

    if (exitEffect == null)
    {
      return false;
    }
    else
    {
      // The listener is attached before the animation starts, so its start callback is not missed.
      exitEffect.setAnimationListener(animationListener);
      this.startAnimation(exitEffect);
      return true;
    }
  }

  public CurrentCampaignAdapter getCurrentCampaignAdapter()
  {
    return mCurrentCampaignAdapter;
  }

  /**
   * True when the web view used up the back step; false tells the caller to handle back itself.
   */
  public boolean goBackEventually()
  {
    if (this.mWebView.canGoBack())
    {
      this.mWebView.goBack();
      return true;
    }
    return false;
  }

  public boolean isCloseButtonVisible()
  {
    return mIsCloseButtonVisible;
  }

  public void loadUrl(String url)
  {
    this.mWebView.loadUrl(url);
  }

  public void restoreState(Bundle savedInstanceState)
  {
    // Expects a non-null bundle; a missing key leaves the web view as it is.
    Bundle webViewState = savedInstanceState.getBundle(KEY_WEB_VIEW_STATE);
    if (webViewState != null)
    {
      this.mWebView.restoreState(webViewState);
    }
  }

  public void saveState(Bundle outState)
  {
    Bundle webViewState = new Bundle();
    this.mWebView.saveState(webViewState);
    // The web view's state goes in its own nested bundle under the key, so it does not mix with
    // the caller's entries.
    outState.putBundle(KEY_WEB_VIEW_STATE, webViewState);
  }
}
