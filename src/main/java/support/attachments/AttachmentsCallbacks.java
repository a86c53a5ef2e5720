package support.attachments;

/**
 * Activity-component entry point of an attachments screen whose inject method the component no longer declares.
 */
public interface AttachmentsCallbacks {}
