package app.dbtasks;

/**
 * Declares feedback table operations: insert that returns the new id, update, lookup, and deletion
 * by entity or id.
 */
public interface FeedbackDao {
    void deleteById(int id);

    void deleteFeedback(FeedbackEntity feedbackEntity);

    long insertFeedbackGetId(FeedbackEntity feedbackEntity);

    void updateFeedback(FeedbackEntity feedbackEntity);

    FeedbackEntity getById(int id);
}
