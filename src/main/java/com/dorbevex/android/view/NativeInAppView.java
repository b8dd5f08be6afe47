/*
 * Builds the dialog content for a classic campaign by inflating a fixed layout into itself and
 * filling in the title and message. It wires a dismiss button to the hosting activity's close
 * callback and shows up to two custom buttons, each reporting its own campaign button back to that
 * activity. Every click is forwarded to the DialogActivity passed in.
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
import com.dorbevex.android.internal.object.campaigns.ClassicCampaign;
import com.dorbevex.android.internal.object.campaigns.content.CampaignButton;

import java.util.ArrayList;
import java.util.List;

/**
 * View to display a native in app
 */
public class NativeInAppView extends LinearLayout {

    public NativeInAppView(final DialogActivity activity, ClassicCampaign campaign) {
        super(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot set to true, the inflated views become children of this LinearLayout,
        // so the findViewById calls below search this view's own tree.
        inflater.inflate(R.layout.in_app_dialog, this, true);

        TextView title = (AppCompatTextView) findViewById(R.id.dialog_title);
        title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        title.setText(campaign.getTitle());

        TextView message = (AppCompatTextView) findViewById(R.id.content_view);
        message.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        LinearLayout buttonsLayout = findViewById(R.id.layout_button_containter);

        message.setText(campaign.getText());

        final List<CampaignButton> campaignButtons = campaign.getCampaignButtons();
        int buttonsSize = campaignButtons.size();

        // With two or more campaign buttons, the button container stacks them vertically. With
        // zero or one it stays horizontal, so dismiss plus a single custom button share one row.
        buttonsLayout.setOrientation(buttonsSize > 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        Button dismissButton = findViewById(R.id.button1);
        // The dismiss button is shown whatever the campaign button count, including zero.
        dismissButton.setVisibility(VISIBLE);
        dismissButton.setText(campaign.getDismissButtonText());
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onCloseButtonTapped();
            }
        });

        // The layout offers only two custom slots, button2 and button3. Campaign button i goes
        // into slot i.
        List<Button> customButtons = new ArrayList<>();
        customButtons.add((Button) findViewById(R.id.button2));
        customButtons.add((Button) findViewById(R.id.button3));

        // Math.min caps the loop at the two slots. A campaign with three buttons shows only its
        // first two, and with zero buttons no custom slot is made visible.
        for (int buttonI = 0; buttonI < Math.min(buttonsSize, 2); buttonI++) {
            Button button = customButtons.get(buttonI);
            button.setVisibility(VISIBLE);
            // Each iteration captures its own final CampaignButton, so each listener reports the
            // button it was built for.
            final CampaignButton campaignButton = campaignButtons.get(buttonI);
            button.setText(campaignButtons.get(buttonI).getText());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onNativeAlertCustomButtonTapped(campaignButton);
                }
            });
        }
    }

}
