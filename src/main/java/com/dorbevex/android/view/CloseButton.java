package com.dorbevex.android.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dorbevex.android.R;

/**
 * Static helpers that put a top-right close button into a card.
 */
public class CloseButton
{

  private CloseButton ()
  {
    // unused
  }

  /**
   * Add a close button into the given view group
   */
  private static void addCloseButton(ViewGroup cardView, ImageView closeButton)
  {
    // The button is wrapped in a RelativeLayout so its alignment rules take effect. The wrapper
    // spans the card width.
    RelativeLayout rl = new RelativeLayout(closeButton.getContext());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    rl.addView(closeButton);
    cardView.addView(rl, layoutParams);
  }

  /**
   * Create the close button and add it to the given view group
   */
  private static void createAndAddCloseButton(@NonNull ViewGroup cardView, @NonNull View.OnClickListener onClickListener)
  {
    ImageView newCloseButton = createCloseButton(cardView.getContext(), onClickListener);
    addCloseButton(cardView, newCloseButton);
  }

  /**
   * Create the close button and add it to the InAppLayout
   */
  public static void createAndAddtoInAppLayout (@NonNull final InAppLayout inAppLayout, @NonNull final CardView cardView)
  {
    createAndAddCloseButton(cardView, new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        //Close button pressed
        //Check if there's an activity to manage
        if (inAppLayout.getContext() instanceof Activity)
        {
          inAppLayout.getCurrentCampaignAdapter().onClose();
        }
      }
    });
  }

  /**
   * Create the close button
   * @return ImageView
   */
  private static ImageView createCloseButton(@NonNull Context context, @NonNull View.OnClickListener onClickListener)
  {
    ImageView closeButton = new ImageView(context);
    closeButton.setImageResource(R.drawable.ic_menu_close_clear_cancel);
    RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // -1 is RelativeLayout.TRUE, which pins the button to the parent's top-right corner.
    relativeLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
    relativeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
    closeButton.setLayoutParams(relativeLP);
    closeButton.setOnClickListener(onClickListener);
    // Every close button gets the same id, R.id.button.
    closeButton.setId(R.id.button);
    return closeButton;
  }

}
