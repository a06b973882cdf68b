package ca.jalsaro.virtuosity.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;

import ca.jalsaro.virtuosity.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.BaseActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import k.b.c.i_2;
import k.q.f;
import k.s.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {

    @Inject public SharedPreferences prefs;

    @Inject public NotificationManager notificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the preference is missing, this falls back to the system-theme value, which maps to
        // -1 below.
        String theme =
                prefs.getString(
                        getString(R.string.key_theme), getString(R.string.value_theme_system));
        // Night modes: 1 = light, 2 = dark, -1 = follow the system
        final int nightMode;
        // Any stored value other than light or dark, including the default, yields -1.
        if (Intrinsics.areEqual(theme, getString(R.string.value_theme_light))) {
            nightMode = 1;
        } else if (Intrinsics.areEqual(theme, getString(R.string.value_theme_dark))) {
            nightMode = 2;
        } else {
            nightMode = -1;
        }
        // Store the default night mode and reapply it to every live delegate
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (i_2.f != nightMode) {
            // Only reached when the mode differs from the stored one, so recreating the activity
            // with an unchanged theme reapplies nothing.
            i_2.f = nightMode;
            synchronized (i_2.h) {
                for (WeakReference<i_2> reference : i_2.g) {
                    i_2 delegate = reference.get();
                    // Referents may already be collected. Cleared references are skipped.
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        // The layout must be set before the view lookups below, or they find nothing.
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        int ignored = k.h.c.b.b;
        View hostView;
        // requireViewById throws on its own when the id is missing. Before API 28 only
        // findViewById exists, so the null check is done by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = k.p.a_2.c(hostView);
        // Navigation setup cannot continue without a controller, so this fails fast.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296601");
        }
        navView.setOnNavigationItemSelectedListener(new k.q.x.a_2(navController));
        // Held weakly so the listener registered on the controller does not by itself keep the
        // view alive.
        WeakReference<BottomNavigationView> weakReference = new WeakReference<>(navView);
        k.q.x.b listener = new k.q.x.b(weakReference, navController);
        // When navController.h already holds entries, the listener is called once with the last
        // one before it is added, so it starts from the current state.
        if (!navController.h.isEmpty()) {
            f entry = navController.h.peekLast();
            listener.a(navController, entry.f, entry.g);
        }
        navController.l_3.add(listener);
        String notificationChannelId = getString(R.string.timer_notification_channel_id);
        String notificationChannelName =
                getString(R.string.timer_notification_channel_name);
        // Low importance with no badge. Creating a channel whose id already exists is accepted by
        // the platform, so running this on every onCreate is harmless.
        if (m_2.m()) {
            NotificationChannel channel =
                    new NotificationChannel(
                            notificationChannelId,
                            notificationChannelName,
                            NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setDescription(notificationChannelName);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
