package app.contract.detail2;

import com.zoho.contract.activity.RevisionFilterActivity;

/**
 * Single-method callback that receives a RevisionFilterActivity instance.
 */
public interface RevisionFilterConsumer {
    void deliver(RevisionFilterActivity activity);
}
