/*
 * Settings switch listener that mirrors a user's toggle onto the flash switch and stores the new
 * state under PHOTO_CHECK_FLASHSCREEN.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitch;
import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitchListener;

class FlashToggleListener implements LabeledSwitchListener {
    final SettingActivity activity;

    FlashToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onSwitched(LabeledSwitch labeledSwitch, boolean on) {
        // setOn only calls setChecked and never toggle, so it does not call this listener again.
        activity.flashCallSwitch.setOn(on);
        activity.prefsEditor.putBoolean("PHOTO_CHECK_FLASHSCREEN", on);
        activity.prefsEditor.commit();
    }
}
