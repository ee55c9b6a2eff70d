package app.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.base.AppContext

/** Opens the mail app on a message for [RouteRequest.to]: an ACTION_SENDTO mailto: intent with subject and text. */
object MailRoute {

    class RouteRequest(val text: String, val to: String, val subject: String)

    fun navigate(ctx: Context?, req: RouteRequest) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + req.to))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(req.to))
            .putExtra(Intent.EXTRA_SUBJECT, req.subject)
            .putExtra(Intent.EXTRA_TEXT, req.text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            (ctx ?: AppContext.getContext()).startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no mail app on the device
        }
    }
}
