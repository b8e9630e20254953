/*
 * Lists the flows that MainFreePresenter.removeTimer can start; a null flow offers none.
 */
package com.selrorex.model.client;

/**
 * REFERRER: a free user shares the referral link.
 */
public enum RemoveTimerFlow {
    REFERRER
}
