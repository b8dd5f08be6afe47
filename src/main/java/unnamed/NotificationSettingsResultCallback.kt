package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalvirex.showroom.fragments.NotificationSettingsFragment

/** Back from the system's notification settings: the settings are read again. */
class NotificationSettingsResultCallback(private val fragment: NotificationSettingsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.getNotificationSettings()
    }
}
