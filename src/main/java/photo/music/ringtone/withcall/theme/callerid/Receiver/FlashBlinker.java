package photo.music.ringtone.withcall.theme.callerid.Receiver;

/**
 * Flips the torch blinkCount * 2 times and sleeps intervalMs after each flip. With counts 10 and
 * 50 that is 20 flips over about one second. An interrupt ends the loop. At the end the
 * receiver's camera is released.
 */
class FlashBlinker extends Thread {
    private final int blinkCount;
    private final int intervalMs;
    final PhonecallReceiver receiver;

    FlashBlinker(PhonecallReceiver phonecallReceiver, int blinkCount, int intervalMs) {
        receiver = phonecallReceiver;
        this.blinkCount = blinkCount;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < this.blinkCount * 2; i++) {
                if (this.receiver.flashOn) {
                    this.receiver.turnTorchOff();
                } else {
                    this.receiver.turnTorchOn();
                }
                sleep(this.intervalMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.receiver.releaseCamera();
        }
    }
}
