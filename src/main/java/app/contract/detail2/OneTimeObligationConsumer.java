package app.contract.detail2;

import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity;

/**
 * Single-method callback that receives a OneTimeOrNoTaskObligationActivity instance.
 */
public interface OneTimeObligationConsumer {
    void deliver(OneTimeOrNoTaskObligationActivity activity);
}
