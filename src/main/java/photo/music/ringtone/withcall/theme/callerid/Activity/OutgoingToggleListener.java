/*
 * Settings switch listener that mirrors a user's toggle onto the outgoing-call switch and stores
 * the state under PHOTO_CHECK_OUTGOING_CALL.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitch;
import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitchListener;

class OutgoingToggleListener implements LabeledSwitchListener {
    final SettingActivity activity;

    OutgoingToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onSwitched(LabeledSwitch labeledSwitch, boolean on) {
        activity.outgoingCallSwitch.setOn(on);
        activity.prefsEditor.putBoolean("PHOTO_CHECK_OUTGOING_CALL", on);
        // The editor belongs to the activity and is shared by the switch listeners, so this commit
        // also saves any value put but not yet committed.
        activity.prefsEditor.commit();
    }
}
