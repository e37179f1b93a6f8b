package photo.music.ringtone.withcall.theme.callerid.Activity;

/**
 * The exit screen's Rate button, which opens this app's store page as the home screen's does.
 */
class ExitRateClickListener extends RateClickListener {

    ExitRateClickListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
        super(video_Caller_Back_Activity);
    }
}
