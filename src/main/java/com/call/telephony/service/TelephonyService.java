package com.call.telephony.service;

/**
 * The call of the platform's hidden telephony service; CallUtils.hangUp makes it through
 * reflection below API 28, since that service never implements this interface.
 */
public interface TelephonyService {
    void endCall();
}
