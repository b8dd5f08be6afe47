/*
 * Builds a dialog body for the positive or negative branch of an evaluation campaign. The
 * constructor inflates the shared in-app dialog layout into this view and fills the title, the
 * text and the buttons from the campaign's positive or negative strings, depending on the view
 * type. Each button only forwards its tap to a callback on the hosting DialogActivity, which
 * decides what happens next.
 */
package com.dorbevex.android.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorbevex.android.R;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.dorbevex.android.internal.object.campaigns.EvaluationCampaign;

public class AppEvaluationSecondView extends LinearLayout
{

  /**
   * Only POSITIVE and NEGATIVE fill the views; any other type leaves the inflated layout as it is,
   * and a null type throws at the equals call.
   */
  public AppEvaluationSecondView(final DialogActivity context, final EvaluationCampaign evaluationCampaign, DialogActivity.DialogView type)
  {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.in_app_dialog, this, true);
    //Title
    TextView title = (AppCompatTextView) findViewById(R.id.dialog_title);
    //Content view
    TextView contentView = (AppCompatTextView) findViewById(R.id.content_view);

    //Button layout
    LinearLayout buttonLayout = findViewById(R.id.layout_button_containter);
    // Buttons here sit side by side, so the row is set horizontal before either branch runs.
    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

    if (type.equals(DialogActivity.DialogView.POSITIVE))
    {
      title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      title.setText(evaluationCampaign.getPosTitle());
      contentView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
      contentView.setText(evaluationCampaign.getPosContents());
      //Button 1
      final Button button1 = findViewById(R.id.button1);
      // Each button in use is made visible explicitly; buttons this constructor never touches keep
      // whatever visibility the layout gives them.
      button1.setVisibility(VISIBLE);
      button1.setText(evaluationCampaign.getPosDismiss());
      button1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Dismissal in the positive branch has its own close callback, separate from the
          // negative one below.
          context.onEvaluationDialogPositiveClosed();
        }
      });
      //Button 2
      Button button2 = findViewById(R.id.button2);
      button2.setVisibility(VISIBLE);
      button2.setText(evaluationCampaign.getPosRate());
      button2.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // The campaign is passed along, so the activity receives the campaign being rated.
          context.onEvaluationRateButtonTapped(evaluationCampaign);
        }
      });

    }
    else if (type.equals(DialogActivity.DialogView.NEGATIVE))
    {
      title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      title.setText(evaluationCampaign.getNegTitle());
      contentView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
      contentView.setText(evaluationCampaign.getNegContents());
      buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
      //Button 1
      final Button button1 = findViewById(R.id.button1);
      // The negative branch shows a single button, labelled with the negative dismiss text.
      button1.setVisibility(VISIBLE);
      button1.setText(evaluationCampaign.getNegDismiss());
      button1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          context.onEvaluationDialogNegativeClosed();
        }
      });
    }
  }
}
