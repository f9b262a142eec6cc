/*
 * Posts one notification each time the receiver gets a broadcast, choosing between two kinds based
 * on whether a saved word exists. The newest word from SavedWordsDatabaseHelper decides the path.
 * If there is one, the receiver looks up the user's second language, stores the word and that
 * language through HistoryRepository, and posts a notification that opens
 * DailyNotificationActivity with both values. Otherwise it posts a general prompt that opens
 * BranchingActivity. Both paths post to the same "daily_notifications" channel.
 */
package com.taldavan.voicetranslator.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R
import com.taldavan.voicetranslator.activity.BranchingActivity
import com.taldavan.voicetranslator.activity.DailyNotificationActivity
import com.taldavan.voicetranslator.application.MainApplication

import storage.SavedWordsDatabaseHelper

import app.history.HistoryRepository
import app.history.NotificationEntity

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Starts empty so that a failed lookup falls through to the no-saved-word branch instead
        // of failing the broadcast.
        var latestSavedWord: String? = ""
        try{
            latestSavedWord = SavedWordsDatabaseHelper(context).getLatestSavedWord()
        }catch (e:SQLiteException){
            // Only SQLiteException is caught; any other exception from the helper still reaches
            // the broadcast caller.
            latestSavedWord = ""
        }


        // Treats a null result, an empty result and a caught database error the same way.
        if(!latestSavedWord.isNullOrEmpty()){
            //THERE'S A PREVIOUSLY SAVED WORD
            val sharedPreferences : SharedPreferences = context.getSharedPreferences("voice_translator_preference", Context.MODE_PRIVATE)
            sharedPreferences.edit()

            // Holds a position in R.array.languages, not a language name; when the key was never
            // stored, position 17 is used.
            val userSelectedSecondLanguage = sharedPreferences.getInt("user_selected_second_language_translator_v1",17)
            val languagesArray = context.resources.getStringArray(R.array.languages)
            val arrListOfLanguages = languagesArray.toMutableList()
            val userLanguageString = arrListOfLanguages[userSelectedSecondLanguage]
            //GUARDAMOS LA PALABRA EN LA BASE DE DATOS
            val dailyWordEntry = NotificationEntity(null, null, 0)
            dailyWordEntry.dailyWord = latestSavedWord
            dailyWordEntry.languageTo = userLanguageString
            val application = context.applicationContext as MainApplication
            HistoryRepository(application, 1)
                .insertDailyWordIntoDatabase(dailyWordEntry)

            val dailyNotificationActivityIntent = Intent(context,DailyNotificationActivity::class.java)
            // The extra keys "word" and "language" must match what DailyNotificationActivity
            // reads.
            dailyNotificationActivityIntent.putExtra("word",latestSavedWord)
            dailyNotificationActivityIntent.putExtra("language",userLanguageString)
            // If the activity already exists in the task, the activities above it are cleared
            // instead of stacking a new copy.
            dailyNotificationActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // FLAG_UPDATE_CURRENT replaces the extras of any matching pending intent, so tapping
            // an older notification opens the newest word. FLAG_IMMUTABLE is required when
            // targeting Android 12 and later.
            val pendingIntentTranslatingSavedWord = PendingIntent.getActivity(context,0,dailyNotificationActivityIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // On API 26 and above the channel's settings control the sound, so this call only
            // affects older devices.
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat
                .Builder(context,"daily_notifications")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Speak & Translate\uD83D\uDCA1")
                .setContentText("Do you know how do we say the english word '$latestSavedWord' in $userLanguageString?")
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText("Do you know how do we say the english word '$latestSavedWord' in $userLanguageString?"))
                .setContentIntent(pendingIntentTranslatingSavedWord)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // NotificationChannel exists only from API 26. Creating a channel whose id already
            // exists does not change its importance, so calling this on every broadcast is
            // harmless.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channelDailyNotifications = NotificationChannel("daily_notifications","Daily Reminder now voc i think is more clearly", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channelDailyNotifications)
            }
            val notification = notificationBuilder.build()
            // Id 1 means each daily-word notification replaces the previous one. The other branch
            // uses id 2, so the two kinds can be shown at the same time.
            notificationManager.notify(1,notification)
        }else{
            //THERE'S NO PREVIOUSLY SAVED WORD
            val newUserEnteringActivityIntent = Intent(context,BranchingActivity::class.java)
            newUserEnteringActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Both branches use request code 0, but their target activities differ, so the system
            // keeps the two pending intents separate.
            val pendingIntentFillDatabaseWithWords = PendingIntent.getActivity(context,0,newUserEnteringActivityIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat
                .Builder(context,"daily_notifications")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Speak & Translate\uD83D\uDCA1")
                .setContentText("Wondering what is the meaning of a particular word? Tap here to find out!")
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText("Wondering what is the meaning of a particular word? Tap here to find out!"))
                .setContentIntent(pendingIntentFillDatabaseWithWords)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channelDailyNotifications = NotificationChannel("daily_notifications","Daily Reminder now voc i think is more clearly", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channelDailyNotifications)
            }
            val notification = notificationBuilder.build()
            // A repeated prompt replaces the earlier one under id 2.
            notificationManager.notify(2,notification)
        }
    }
}
