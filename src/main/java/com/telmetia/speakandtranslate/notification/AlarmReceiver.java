/*
 * On each alarm broadcast it reads one word from a random row of the words database and posts a
 * notification. When a word is found, it picks the user's chosen second language name, stores the
 * word and language as a NotificationEntity on the shared database executor, and posts
 * notification 1, whose tap opens DailyNotificationActivity with both values as extras. When no
 * word is found because of an SQLite error, no matching row or no database, it posts notification
 * 2, whose tap opens SplashActivity. Both paths create the "daily_notifications" channel on
 * Android O and later before notifying, and the insert needs MainApplication as the application
 * class.
 */
package com.telmetia.speakandtranslate.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.activity.DailyNotificationActivity;
import com.telmetia.speakandtranslate.activity.SplashActivity;
import com.telmetia.speakandtranslate.application.MainApplication;
import com.telmetia.speakandtranslate.database.RoomDatabase;

import data.NotificationEntity;
import data.NotificationRepository;
import data.WordsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Starts empty so an SQLiteException thrown before the assignment below leaves it empty,
        // and the fallback notification is posted.
        String word = "";
        try {

            SQLiteOpenHelper sqLiteHelper = new WordsDatabaseHelper(context);
            Random r = new Random();
            // nextInt(308472) gives 0 to 308471, so the id is 1 to 308472: a draw of 0 gives id 1
            // and 308471 gives 308472; an id with no row yields "".
            int randomIntegerInRange = r.nextInt((308472 - 1) + 1) + 1;

            String selectQuery = "Select word from words_table WHERE id = '" + randomIntegerInRange + "' ";
            SQLiteDatabase db = sqLiteHelper.getReadableDatabase();

            String result = null;
            // A null database leaves result null, so word becomes null and the fallback branch
            // runs.
            if (db != null) {
                Cursor cursor = db.rawQuery(selectQuery, null);
                // If several rows match, the loop keeps the word from the last one.
                if (cursor.moveToFirst()) {
                    do {
                        result = cursor.getString(cursor.getColumnIndex("word"));
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    // No matching row gives an empty word, which also selects the fallback branch.
                    result = "";
                    cursor.close();
                }

                // The words database is closed on every broadcast; each alarm opens it again.
                db.close();
            }
            word = result;
        } catch (SQLiteException e) {
        }

        // Null and empty words both take the else branch, so the word notification only ever shows
        // a real word.
        if (word != null && !word.isEmpty()) {

            SharedPreferences preferences = context.getSharedPreferences("speech_and_translate_preference",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // The stored value is an index into languageList; the default 17 picks french_name
            // with the order below, and a stored value outside 0 to 68 makes get throw
            // IndexOutOfBoundsException, which is not caught here.
            int secondLanguageIndex = preferences.getInt("user_selected_second_language_translator_v1", 17);

            // The list position is what the stored index refers to, so inserting or reordering
            // entries changes which language an existing stored index selects.
            List<String> languageList = new ArrayList<>();
            languageList.add(context.getResources().getString(R.string.afrikaans_name));
            languageList.add(context.getResources().getString(R.string.arabic_name));
            languageList.add(context.getResources().getString(R.string.amharic_name));
            languageList.add(context.getResources().getString(R.string.armenian_name));
            languageList.add(context.getResources().getString(R.string.azerbaijani_name));
            languageList.add(context.getResources().getString(R.string.basque_name));
            languageList.add(context.getResources().getString(R.string.bengali_name));
            languageList.add(context.getResources().getString(R.string.bulgarian_name));
            languageList.add(context.getResources().getString(R.string.catalan_name));
            languageList.add(context.getResources().getString(R.string.chinese_name));
            languageList.add(context.getResources().getString(R.string.croatian_name));
            languageList.add(context.getResources().getString(R.string.czech_name));
            languageList.add(context.getResources().getString(R.string.danish_name));
            languageList.add(context.getResources().getString(R.string.dutch_name));
            languageList.add(context.getResources().getString(R.string.english_name));
            languageList.add(context.getResources().getString(R.string.filipino_name));
            languageList.add(context.getResources().getString(R.string.finnish_name));
            languageList.add(context.getResources().getString(R.string.french_name));
            languageList.add(context.getResources().getString(R.string.galician_name));
            languageList.add(context.getResources().getString(R.string.georgian_name));
            languageList.add(context.getResources().getString(R.string.german_name));
            languageList.add(context.getResources().getString(R.string.greek_name));
            languageList.add(context.getResources().getString(R.string.gujrati_name));
            languageList.add(context.getResources().getString(R.string.hebrew_name));
            languageList.add(context.getResources().getString(R.string.hindi_name));
            languageList.add(context.getResources().getString(R.string.hungarian_name));
            languageList.add(context.getResources().getString(R.string.icelandic_name));
            languageList.add(context.getResources().getString(R.string.italian_name));
            languageList.add(context.getResources().getString(R.string.indonesian_name));
            languageList.add(context.getResources().getString(R.string.japanese_name));
            languageList.add(context.getResources().getString(R.string.javanese_name));
            languageList.add(context.getResources().getString(R.string.kannada_name));
            languageList.add(context.getResources().getString(R.string.korean_name));
            languageList.add(context.getResources().getString(R.string.lao_name));
            languageList.add(context.getResources().getString(R.string.latvian_name));
            languageList.add(context.getResources().getString(R.string.lithuanian_name));
            languageList.add(context.getResources().getString(R.string.macedonian_name));
            languageList.add(context.getResources().getString(R.string.mandarin_chinese_name));
            languageList.add(context.getResources().getString(R.string.malaysian_name));
            languageList.add(context.getResources().getString(R.string.malayalam_name));
            languageList.add(context.getResources().getString(R.string.maltese_name));
            languageList.add(context.getResources().getString(R.string.maori_name));
            languageList.add(context.getResources().getString(R.string.marathi_name));
            languageList.add(context.getResources().getString(R.string.nepali_name));
            languageList.add(context.getResources().getString(R.string.norwegian_name));
            languageList.add(context.getResources().getString(R.string.persian_name));
            languageList.add(context.getResources().getString(R.string.polish_name));
            languageList.add(context.getResources().getString(R.string.portuguese_name));
            languageList.add(context.getResources().getString(R.string.romanian_name));
            languageList.add(context.getResources().getString(R.string.russian_name));
            languageList.add(context.getResources().getString(R.string.serbian_name));
            languageList.add(context.getResources().getString(R.string.sinhalese_name));
            languageList.add(context.getResources().getString(R.string.slovak_name));
            languageList.add(context.getResources().getString(R.string.slovenian_name));
            languageList.add(context.getResources().getString(R.string.spanish_name));
            languageList.add(context.getResources().getString(R.string.sudanese_name));
            languageList.add(context.getResources().getString(R.string.swahili_name));
            languageList.add(context.getResources().getString(R.string.swedish_name));
            languageList.add(context.getResources().getString(R.string.simplified_hong_kong_name));
            languageList.add(context.getResources().getString(R.string.tamil_name));
            languageList.add(context.getResources().getString(R.string.telugu_name));
            languageList.add(context.getResources().getString(R.string.thai_name));
            languageList.add(context.getResources().getString(R.string.traditional_taiwan_name));
            languageList.add(context.getResources().getString(R.string.turkish_name));
            languageList.add(context.getResources().getString(R.string.ukrainian_name));
            languageList.add(context.getResources().getString(R.string.urdu_name));
            languageList.add(context.getResources().getString(R.string.vietnamese_name));
            languageList.add(context.getResources().getString(R.string.yue_chinese_tradi_hk_name));
            languageList.add(context.getResources().getString(R.string.zulu_name));

            String languageTo = languageList.get(secondLanguageIndex);

            NotificationEntity notification = new NotificationEntity();
            notification.dailyWord = word;
            notification.languageTo = languageTo;

            // The cast needs the application class to be MainApplication, or it throws
            // ClassCastException.
            NotificationRepository repository = new NotificationRepository((MainApplication) context.getApplicationContext());
            // The insert runs on the shared executor because Room blocks queries on the main
            // thread by default, and onReceive runs there; the notification below is posted
            // without waiting for it.
            RoomDatabase.executor.execute(() -> repository.insertDailyWord(notification));

            Intent dailyWordIntent = new Intent(context, DailyNotificationActivity.class);

            dailyWordIntent.putExtra("word", word);
            dailyWordIntent.putExtra("language", languageTo);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an open DailyNotificationActivity in the task instead
            // of stacking another copy.
            dailyWordIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
            // tap always shows the latest word and language.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, dailyWordIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The channel id passed here must equal the one created below, or the notification is
            // not shown on Android O and later.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "daily_notifications");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle("Speak & Translate\uD83D\uDCA1");
            mBuilder.setContentText("Do you know how do we say the english word '" + word + "' in " + languageTo + "?");
            mBuilder.setSound(notificationSound);
            mBuilder.setAutoCancel(true);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText("Do you know how do we say the english word '" + word + "' in " + languageTo + "?");
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setContentIntent(contentIntent);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String CHANNEL_ID = "daily_notifications";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Daily Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel with an existing id does not add a duplicate, so running this
                // on every broadcast is harmless.
                mNotificationManager.createNotificationChannel(channel);
            }

            // Id 1 replaces any earlier word notification; the fallback uses 2, so one of each can
            // be visible at once.
            mNotificationManager.notify(1, mBuilder.build());
        } else {
            // Fallback when no word was read: the notification opens the app's start screen
            // instead of a word view.
            Intent splashIntent = new Intent(context, SplashActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "daily_notifications");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle("Speak & Translate\uD83D\uDCA1");
            mBuilder.setContentText("Wondering what is the meaning of a particular word? Tap here to find out!");
            mBuilder.setSound(notificationSound);
            mBuilder.setAutoCancel(true);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText("Wondering what is the meaning of a particular word? Tap here to find out!");
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setContentIntent(contentIntent);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String CHANNEL_ID = "daily_notifications";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Daily Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(channel);
            }

            // Id 2 replaces only the previous fallback notification, never the word notification.
            mNotificationManager.notify(2, mBuilder.build());
        }
    }

}
