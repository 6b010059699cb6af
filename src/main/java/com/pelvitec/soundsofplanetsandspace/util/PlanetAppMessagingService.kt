/*
 * Receives push messages and token refreshes, turning each message into a system notification that
 * opens MainActivity. Data payloads supply title, message and deepLink; otherwise only the
 * notification body is shown. A new token is stored in AuthPref, and a unique, network-constrained
 * TokenUpdateJob is enqueued. showNotification builds the PendingIntent, ensures the channel
 * exists on Oreo and later, then posts under id 0, so each new notification replaces the previous
 * one.
 */
package com.pelvitec.soundsofplanetsandspace.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.job.TokenUpdateJob
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PlanetAppMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val payload = remoteMessage.data
        // Data messages take precedence; a notification-only message is shown only when it has a
        // body, and then the app name becomes the title.
        if (payload.isNotEmpty()) {
            val title = payload["title"]
            val message = payload["message"]
            val deepLink = payload["deepLink"]
            // A missing message becomes an empty body, while a missing title or deepLink stays
            // null and falls back inside showNotification.
            showNotification(title, message ?: "", deepLink)
        } else {
            val message = remoteMessage.notification?.body
            message?.let { showNotification(null, it, null) }
        }


    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        AuthPref.notificationToken = token
        Timber.tag("TokenUpdateTag").d("sendRegistrationToServer")
        // Retries back off linearly, starting from 10 seconds, and run only while a network is
        // connected.
        val request =
            OneTimeWorkRequest.Builder(TokenUpdateJob::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        // KEEP leaves an already pending TokenUpdateJob in place and drops this request, so
        // repeated token refreshes don't queue duplicates.
        WorkManager.getInstance(this)
            .beginUniqueWork("TokenUpdateJob", ExistingWorkPolicy.KEEP, listOf(request)).enqueue()

    }


    private fun showNotification(title: String?, messageBody: String, deepLink: String?)
    {
        val pendingIntent: PendingIntent
        // With a deep link, the intent carries a fixed custom action and the link as an extra;
        // without one, it just launches MainActivity.
        if (deepLink != null) {
            val notificationDataIntent = Intent(this, MainActivity::class.java)
            notificationDataIntent.action = "OPEN_SCREEN_INTENT_ACTION"
            notificationDataIntent.putExtra("OPEN_SCREEN_INTENT_DEEP_LINK_KEY", deepLink)
            // Request code 0 with FLAG_UPDATE_CURRENT makes a later deep-link notification
            // overwrite the extras of an existing matching PendingIntent; FLAG_ONE_SHOT lets it be
            // sent only once.
            pendingIntent =
                PendingIntent.getActivity(this, 0, notificationDataIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT )
        }else{
            val intent = Intent(this, MainActivity::class.java)
            pendingIntent= PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT )
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationTitle = title ?: getString(R.string.app_name)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Space Club App Notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel that already exists does not duplicate it, so calling this on
            // every notification is harmless.
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notificationBuilder.build())
    }

}
