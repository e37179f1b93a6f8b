package photo.music.ringtone.withcall.theme.callerid.Model;

/**
 * Told when the user toggles a LabeledSwitch.
 */
public interface LabeledSwitchListener {
    void onSwitched(LabeledSwitch labeledSwitch, boolean on);
}
