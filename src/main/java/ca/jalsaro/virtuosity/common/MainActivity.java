/*
 * Main screen. On creation it applies the stored theme choice as the app-wide night mode, shows
 * the main layout, and ties the bottom navigation bar to the navigation host. It also registers
 * the timer notification channel on devices that support channels. The theme is read from the
 * injected preferences, and the channel is created through the injected notification manager.
 */
package ca.jalsaro.virtuosity.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import ca.jalsaro.virtuosity.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.BaseActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {

    /**
     * onCreate uses both injected fields right after super.onCreate, so they must be filled in by
     * then.
     */
    @Inject public SharedPreferences prefs;

    @Inject public NotificationManager notificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the preference is missing, this falls back to the system-theme value, which maps to
        // MODE_NIGHT_FOLLOW_SYSTEM below.
        String theme =
                prefs.getString(
                        getString(R.string.key_theme), getString(R.string.value_theme_system));
        final int nightMode;
        // Any stored value other than light or dark, including the default, follows the system.
        if (Intrinsics.areEqual(theme, getString(R.string.value_theme_light))) {
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (Intrinsics.areEqual(theme, getString(R.string.value_theme_dark))) {
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        // Store the default night mode and reapply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(nightMode);
        // The layout must be set before findViewById and findNavController, which look up views
        // inside it.
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        String notificationChannelId = getString(R.string.timer_notification_channel_id);
        String notificationChannelName =
                getString(R.string.timer_notification_channel_name);
        // NotificationChannel exists only from API 26 (Android O); older devices skip this and
        // need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(
                            notificationChannelId,
                            notificationChannelName,
                            NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setDescription(notificationChannelName);
            // This runs on every onCreate. For an id that already exists, the platform keeps the
            // one channel rather than adding another.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
