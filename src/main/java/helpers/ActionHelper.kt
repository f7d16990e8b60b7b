package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.qualaro.model.DataField

/** Carries out a tapped field: a "url" or "link" field opens its value. */
object ActionHelper {
    fun handle(activity: FragmentActivity, context: Context, field: DataField, source: String) {
        // Other field types do nothing; if no app can open the value, startActivity throws.
        when (field.type) {
            "url", "link" -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(field.value)))
        }
    }
}
