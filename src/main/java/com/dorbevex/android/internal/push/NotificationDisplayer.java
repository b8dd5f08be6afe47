/*
 * Applies the expanded appearance of a push notification to a builder, choosing between an image
 * presentation and a text one. Before Android N it uses the standard big-picture or big-text
 * style, built from the builder's content text. From N on it inflates custom normal and expanded
 * RemoteViews layouts and copies the builder's title and text into both. Because updateBuilder
 * reads the title and text back from the builder, they must be set before it is called.
 */
package com.dorbevex.android.internal.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.norlenor.NorleNor;
import com.dorbevex.android.R;
import com.dorbevex.android.internal.object.PushData;

class NotificationDisplayer
{
private final PushData pushData;
private final Context context;

public NotificationDisplayer(PushData pushData, Context context)
{
    this.pushData = pushData;
    this.context = context;
}

public boolean hasImage()
{
    // hasImage and isTextOnly are exact complements, both decided by whether the attachment string
    // is empty.
    return !TextUtils.isEmpty(pushData.getAttachment());
}

public boolean isTextOnly()
{
    return TextUtils.isEmpty(pushData.getAttachment());
}

@SuppressLint("NewApi")
public void updateBuilder(final NorleNor.NotificationBuilder builder, final Bitmap notificationImage)
{
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
    {
        if(notificationImage != null)
        {
            NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
            // The summary reuses the content text, so the message stays readable when the picture
            // is expanded.
            notificationStyle.setSummaryText(builder.getContentText());
            notificationStyle.bigPicture(notificationImage);
            builder.setStyle(notificationStyle);
        }
        else
        {   // Text
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.bigText(builder.getContentText());
            builder.setStyle(notificationStyle);
        }
    }
    else
    {   // Custom normal and expanded layouts
        final RemoteViews notificationView;
        final RemoteViews expandedNotificationView;

        if(notificationImage != null)
        {
            notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_image_normal_layout);
            expandedNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_image_expanded_layout);
            // The same bitmap goes into both layouts, so the image shows whether the notification
            // is collapsed or expanded.
            notificationView.setImageViewBitmap(R.id.notification_image, notificationImage);
            expandedNotificationView.setImageViewBitmap(R.id.notification_image, notificationImage);
        }
        else
        {
            notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_text_normal_layout);
            expandedNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_text_expanded_layout);
        }
        // Both the image layouts and the text layouts must contain these view ids. A push without
        // a title leaves the title null on N and later, since initNotification sets it only when
        // present.
        notificationView.setTextViewText(R.id.notification_title, builder.getContentTitle());
        notificationView.setTextViewText(R.id.notification_info, builder.getContentText());
        expandedNotificationView.setTextViewText(R.id.notification_title_expanded, builder.getContentTitle());
        expandedNotificationView.setTextViewText(R.id.notification_info_expanded, builder.getContentText());
        // DecoratedCustomViewStyle keeps the system header and decoration around the custom normal
        // and expanded views.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomBigContentView(expandedNotificationView);
        builder.setCustomContentView(notificationView);

    }
}
}
