package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;

/**
 * Moves on to the home screen when the splash time is up, unless the splash has already left.
 */
class SplashTimeoutTask implements Runnable {
    final SplashActivity activity;

    SplashTimeoutTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.finish();
        }
    }
}
