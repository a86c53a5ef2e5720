package app.contract.detail2;

import com.zoho.contract.activity.DelegateUserListActivity;

/**
 * Single-method callback that receives a DelegateUserListActivity instance.
 */
public interface DelegateUserListConsumer {
    void deliver(DelegateUserListActivity activity);
}
