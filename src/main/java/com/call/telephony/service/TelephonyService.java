package com.call.telephony.service;

/**
 * The calls of the platform's hidden telephony service that CallUtils makes.
 */
public interface TelephonyService {
    void answerRingingCall();

    void endCall();
}
