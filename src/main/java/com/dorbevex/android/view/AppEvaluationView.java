/*
 * Builds the general evaluation dialog body from the campaign's global texts. The constructor
 * inflates the shared in-app dialog layout into this view, stacks three buttons vertically and
 * wires each one to a DialogActivity callback. The activity, not this view, handles what each
 * choice leads to.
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

public class AppEvaluationView extends LinearLayout
{

  public AppEvaluationView(final DialogActivity context, final EvaluationCampaign evaluationCampaign)
  {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.in_app_dialog, this, true);
    //Title
    TextView title = (AppCompatTextView) findViewById(R.id.dialog_title);
    title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    title.setText(evaluationCampaign.getGlobalTitle());
    //Content view
    TextView contentView = (AppCompatTextView) findViewById(R.id.content_view);
    contentView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    //Button layout
    LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.layout_button_containter);

    contentView.setText(evaluationCampaign.getGlobalContents());
    // Vertical stacking here differs from the horizontal row that the two-button branch view
    // builds from the same layout.
    buttonLayout.setOrientation(LinearLayout.VERTICAL);

    //Button 1
    Button button1 = (Button) findViewById(R.id.button3);
    // Local names and layout ids are crossed: the dismiss text goes in the button3 slot and the
    // positive text in the button1 slot, so the order the layout gives those ids decides where
    // each choice appears.
    button1.setVisibility(VISIBLE);
    button1.setText(evaluationCampaign.getGlobalDismiss());
    button1.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        context.onEvaluationDialogClosed();
      }
    });
    //Button 2
    Button button2 = (Button) findViewById(R.id.button2);
    button2.setVisibility(VISIBLE);
    button2.setText(evaluationCampaign.getGlobalNeg());
    button2.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Negative and positive taps pass the campaign along; the plain dismiss only reports that
        // the dialog closed.
        context.onEvaluationNegativeButtonTapped(evaluationCampaign);
      }
    });
    //Button 3
    Button button3 = (Button) findViewById(R.id.button1);
    button3.setVisibility(VISIBLE);
    button3.setText(evaluationCampaign.getGlobalPos());
    button3.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        context.onEvaluationPositiveButtonTapped(evaluationCampaign);
      }
    });
  }
}
