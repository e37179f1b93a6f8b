package com.call.telephony.service;

/**
 * The call of the platform's hidden telephony service that CallUtils.hangUp makes below API 28.
 */
public interface TelephonyService {
    void endCall();
}
