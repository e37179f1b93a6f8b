/*
 * Keeps the incoming-call setting in step with the labeled switch. Each toggle is mirrored onto
 * the screen's switch and saved under the PHOTO_CHECK_INCOMING_CALL preference key.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitch;
import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitchListener;

class SettingSwitchListener implements LabeledSwitchListener {
    final SettingActivity activity;

SettingSwitchListener(SettingActivity settingActivity) {
        this.activity=settingActivity;
    }

  @Override
  public void onSwitched(LabeledSwitch labeledSwitch, boolean on) {
        activity.incomingCallSwitch.setOn(on);
        activity.prefsEditor.putBoolean("PHOTO_CHECK_INCOMING_CALL", on);
        // commit writes synchronously, so the value is stored before onSwitched returns.
        activity.prefsEditor.commit();
    }
}
