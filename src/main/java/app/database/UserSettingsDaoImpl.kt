/*
 * Stores and reads the UserSettings table. An insert adapter writes a whole DatabaseUserSettings,
 * and two shared update statements take plain arguments. Two readers turn the first row of SELECT
 * * into a DatabaseUserSettings, or into null when the table is empty. observeSettings hands that
 * read to the invalidation tracker, so its LiveData recomputes after writes to UserSettings, while
 * getSettings runs the read once on the calling thread. Booleans cross the boundary as integers:
 * true and false are written as 1 and 0, and any non-zero value reads back as true.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl

class UserSettingsDaoImpl(val __db: ZSSDKDatabase_Impl) : UserSettingsDao {
  /**
   * Writes a complete DatabaseUserSettings; insertSettings wraps each use in a transaction.
   */
  val __insertionAdapterOfDatabaseUserSettings: UserSettingsInsertAdapter = UserSettingsInsertAdapter(__db)

  /**
   * Holds the statement for updateGeneralSettings. acquire and release bracket each use, and the
   * statement's placeholders must follow the fifteen positions that method binds.
   */
  val __updateAdapterOfDatabaseUserSettings_1: UpdateUserSettingsMainQuery = UpdateUserSettingsMainQuery(__db)

  /**
   * Holds the statement for updateAuthSettings, whose placeholders must follow the eleven
   * positions bound there.
   */
  val __updateAdapterOfDatabaseUserSettings_2: UpdateUserSettingsSecondQuery = UpdateUserSettingsSecondQuery(__db)

  override fun insertSettings(settings: DatabaseUserSettings) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter acquires, binds and executes its own statement. The insert commits only when
      // endTransaction runs after setTransactionSuccessful; an exception skips that call and rolls
      // the insert back.
      __insertionAdapterOfDatabaseUserSettings.insert(settings)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun observeSettings(): LiveData<DatabaseUserSettings?> {
    val _sql: String = "SELECT * FROM UserSettings"
    // This statement is captured by the compute block below and re-executed on every recompute, so
    // it outlives this method call.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The block runs on Room's query executor whenever the LiveData is active and UserSettings is
    // invalidated, and false means it runs outside a transaction. Because only UserSettings is
    // listed, writes to other tables never trigger a recompute.
    return __db.invalidationTracker.createLiveData(arrayOf("UserSettings"), false) {
      val _cursor = query(__db, _statement, false, null)
      try {
        // Positions are looked up by column name on every recompute, so a change in column order
        // is harmless. A renamed or missing column throws IllegalArgumentException inside the
        // LiveData's computation.
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTimeToCompleteInDays = getColumnIndexOrThrow(_cursor, "timeToCompleteInDays")
        val _cursorIndexOfAutomaticReminderInDays = getColumnIndexOrThrow(_cursor, "automaticReminderInDays")
        val _cursorIndexOfIsAutomaticReminderEnabled = getColumnIndexOrThrow(_cursor, "isAutomaticReminderEnabled")
        val _cursorIndexOfEnforceAuthentication = getColumnIndexOrThrow(_cursor, "enforceAuthentication")
        val _cursorIndexOfIsSmsAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isSmsAuthenticationEnabled")
        val _cursorIndexOfIsEmailAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isEmailAuthenticationEnabled")
        val _cursorIndexOfIsOfflineAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isOfflineAuthenticationEnabled")
        val _cursorIndexOfIsKBAAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isKBAAuthenticationEnabled")
        val _cursorIndexOfDocumentIdAdditionEnabled = getColumnIndexOrThrow(_cursor, "documentIdAdditionEnabled")
        val _cursorIndexOfDocumentIdPageConfig = getColumnIndexOrThrow(_cursor, "documentIdPageConfig")
        val _cursorIndexOfDocumentIdPositionConfig = getColumnIndexOrThrow(_cursor, "documentIdPositionConfig")
        val _cursorIndexOfSendCompletedDocumentToConfig = getColumnIndexOrThrow(_cursor, "sendCompletedDocumentToConfig")
        val _cursorIndexOfSendCompletedDocumentAsConfig = getColumnIndexOrThrow(_cursor, "sendCompletedDocumentAsConfig")
        val _cursorIndexOfSendCompletionCertificateToConfig = getColumnIndexOrThrow(_cursor, "sendCompletionCertificateToConfig")
        val _cursorIndexOfIsAssignToSomeOneElseEnabled = getColumnIndexOrThrow(_cursor, "isAssignToSomeOneElseEnabled")
        val _cursorIndexOfIsSkipSigningEnabled = getColumnIndexOrThrow(_cursor, "isSkipSigningEnabled")
        val _cursorIndexOfIsDownloadDocumentEnabled = getColumnIndexOrThrow(_cursor, "isDownloadDocumentEnabled")
        val _cursorIndexOfIsEmailDocumentEnabled = getColumnIndexOrThrow(_cursor, "isEmailDocumentEnabled")
        val _cursorIndexOfRecipientAttachmentVisibilityConfig = getColumnIndexOrThrow(_cursor, "recipientAttachmentVisibilityConfig")
        val _cursorIndexOfIsRedirectionAllowed = getColumnIndexOrThrow(_cursor, "isRedirectionAllowed")
        val _cursorIndexOfSigningDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "signingDocumentRedirectionUrl")
        val _cursorIndexOfDecliningDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "decliningDocumentRedirectionUrl")
        val _cursorIndexOfSkippingDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "skippingDocumentRedirectionUrl")
        val _cursorIndexOfIsFreeLicense = getColumnIndexOrThrow(_cursor, "isFreeLicense")
        val _cursorIndexOfAppendRequestId = getColumnIndexOrThrow(_cursor, "appendRequestId")
        val _cursorIndexOfAppendActionId = getColumnIndexOrThrow(_cursor, "appendActionId")
        val _cursorIndexOfEmailSms = getColumnIndexOrThrow(_cursor, "emailSms")
        val _cursorIndexOfSms = getColumnIndexOrThrow(_cursor, "sms")
        val _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email")
        val _cursorIndexOfIsSequential = getColumnIndexOrThrow(_cursor, "isSequential")
        val _cursorIndexOfAllowVisibleSignReason = getColumnIndexOrThrow(_cursor, "allowVisibleSignReason")
        val _cursorIndexOfVisibleSignEnabled = getColumnIndexOrThrow(_cursor, "visibleSignEnabled")
        val _cursorIndexOfAllowCustomReason = getColumnIndexOrThrow(_cursor, "allowCustomReason")
        val _cursorIndexOfAllowPredefinedVisibleSignReason = getColumnIndexOrThrow(_cursor, "allowPredefinedVisibleSignReason")
        val _cursorIndexOfPredefinedReasons = getColumnIndexOrThrow(_cursor, "predefinedReasons")
        // Only the first row is mapped. With no ORDER BY, which row that is when the table holds
        // several is left to SQLite, and an empty table gives null.
        val _result: DatabaseUserSettings?
        if (_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpTimeToCompleteInDays: Int
          _tmpTimeToCompleteInDays = _cursor.getInt(_cursorIndexOfTimeToCompleteInDays)
          val _tmpAutomaticReminderInDays: Int
          _tmpAutomaticReminderInDays = _cursor.getInt(_cursorIndexOfAutomaticReminderInDays)
          // Flags are stored as integers and turned into Booleans by comparison with zero, so a
          // stored 0 gives false and a stored 1 or 2 both give true.
          val _tmpIsAutomaticReminderEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsAutomaticReminderEnabled)
          _tmpIsAutomaticReminderEnabled = _tmp != 0
          val _tmpEnforceAuthentication: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnforceAuthentication)
          _tmpEnforceAuthentication = _tmp_1 != 0
          val _tmpIsSmsAuthenticationEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSmsAuthenticationEnabled)
          _tmpIsSmsAuthenticationEnabled = _tmp_2 != 0
          val _tmpIsEmailAuthenticationEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailAuthenticationEnabled)
          _tmpIsEmailAuthenticationEnabled = _tmp_3 != 0
          val _tmpIsOfflineAuthenticationEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOfflineAuthenticationEnabled)
          _tmpIsOfflineAuthenticationEnabled = _tmp_4 != 0
          val _tmpIsKBAAuthenticationEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsKBAAuthenticationEnabled)
          _tmpIsKBAAuthenticationEnabled = _tmp_5 != 0
          val _tmpDocumentIdAdditionEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfDocumentIdAdditionEnabled)
          _tmpDocumentIdAdditionEnabled = _tmp_6 != 0
          // The *Config columns stay as raw Int codes and are passed through with no mapping or
          // range check.
          val _tmpDocumentIdPageConfig: Int
          _tmpDocumentIdPageConfig = _cursor.getInt(_cursorIndexOfDocumentIdPageConfig)
          val _tmpDocumentIdPositionConfig: Int
          _tmpDocumentIdPositionConfig = _cursor.getInt(_cursorIndexOfDocumentIdPositionConfig)
          val _tmpSendCompletedDocumentToConfig: Int
          _tmpSendCompletedDocumentToConfig = _cursor.getInt(_cursorIndexOfSendCompletedDocumentToConfig)
          val _tmpSendCompletedDocumentAsConfig: Int
          _tmpSendCompletedDocumentAsConfig = _cursor.getInt(_cursorIndexOfSendCompletedDocumentAsConfig)
          val _tmpSendCompletionCertificateToConfig: Int
          _tmpSendCompletionCertificateToConfig = _cursor.getInt(_cursorIndexOfSendCompletionCertificateToConfig)
          val _tmpIsAssignToSomeOneElseEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAssignToSomeOneElseEnabled)
          _tmpIsAssignToSomeOneElseEnabled = _tmp_7 != 0
          val _tmpIsSkipSigningEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsSkipSigningEnabled)
          _tmpIsSkipSigningEnabled = _tmp_8 != 0
          val _tmpIsDownloadDocumentEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsDownloadDocumentEnabled)
          _tmpIsDownloadDocumentEnabled = _tmp_9 != 0
          val _tmpIsEmailDocumentEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsEmailDocumentEnabled)
          _tmpIsEmailDocumentEnabled = _tmp_10 != 0
          val _tmpRecipientAttachmentVisibilityConfig: Int
          _tmpRecipientAttachmentVisibilityConfig = _cursor.getInt(_cursorIndexOfRecipientAttachmentVisibilityConfig)
          val _tmpIsRedirectionAllowed: Boolean
          val _tmp_11: Int
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsRedirectionAllowed)
          _tmpIsRedirectionAllowed = _tmp_11 != 0
          val _tmpSigningDocumentRedirectionUrl: String
          _tmpSigningDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfSigningDocumentRedirectionUrl)
          val _tmpDecliningDocumentRedirectionUrl: String
          _tmpDecliningDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfDecliningDocumentRedirectionUrl)
          val _tmpSkippingDocumentRedirectionUrl: String
          _tmpSkippingDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfSkippingDocumentRedirectionUrl)
          val _tmpIsFreeLicense: Boolean
          val _tmp_12: Int
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFreeLicense)
          _tmpIsFreeLicense = _tmp_12 != 0
          val _tmpAppendRequestId: Boolean
          val _tmp_13: Int
          _tmp_13 = _cursor.getInt(_cursorIndexOfAppendRequestId)
          _tmpAppendRequestId = _tmp_13 != 0
          val _tmpAppendActionId: Boolean
          val _tmp_14: Int
          _tmp_14 = _cursor.getInt(_cursorIndexOfAppendActionId)
          _tmpAppendActionId = _tmp_14 != 0
          val _tmpEmailSms: Boolean
          val _tmp_15: Int
          _tmp_15 = _cursor.getInt(_cursorIndexOfEmailSms)
          _tmpEmailSms = _tmp_15 != 0
          val _tmpSms: Boolean
          val _tmp_16: Int
          _tmp_16 = _cursor.getInt(_cursorIndexOfSms)
          _tmpSms = _tmp_16 != 0
          val _tmpEmail: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfEmail)
          _tmpEmail = _tmp_17 != 0
          val _tmpIsSequential: Boolean
          val _tmp_18: Int
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsSequential)
          _tmpIsSequential = _tmp_18 != 0
          val _tmpAllowVisibleSignReason: Boolean
          val _tmp_19: Int
          _tmp_19 = _cursor.getInt(_cursorIndexOfAllowVisibleSignReason)
          _tmpAllowVisibleSignReason = _tmp_19 != 0
          val _tmpVisibleSignEnabled: Boolean
          val _tmp_20: Int
          _tmp_20 = _cursor.getInt(_cursorIndexOfVisibleSignEnabled)
          _tmpVisibleSignEnabled = _tmp_20 != 0
          val _tmpAllowCustomReason: Boolean
          val _tmp_21: Int
          _tmp_21 = _cursor.getInt(_cursorIndexOfAllowCustomReason)
          _tmpAllowCustomReason = _tmp_21 != 0
          val _tmpAllowPredefinedVisibleSignReason: Boolean
          val _tmp_22: Int
          _tmp_22 = _cursor.getInt(_cursorIndexOfAllowPredefinedVisibleSignReason)
          _tmpAllowPredefinedVisibleSignReason = _tmp_22 != 0
          val _tmpPredefinedReasons: String
          // predefinedReasons is taken as one String and is not split or parsed here.
          _tmpPredefinedReasons = _cursor.getString(_cursorIndexOfPredefinedReasons)
          // Arguments are positional and many share a type, so swapping two same-typed values,
          // such as _tmpSms and _tmpEmail, would still compile. The order must match the
          // DatabaseUserSettings constructor parameters exactly.
          _result = DatabaseUserSettings(_tmpId,_tmpTimeToCompleteInDays,_tmpAutomaticReminderInDays,_tmpIsAutomaticReminderEnabled,_tmpEnforceAuthentication,_tmpIsSmsAuthenticationEnabled,_tmpIsEmailAuthenticationEnabled,_tmpIsOfflineAuthenticationEnabled,_tmpIsKBAAuthenticationEnabled,_tmpDocumentIdAdditionEnabled,_tmpDocumentIdPageConfig,_tmpDocumentIdPositionConfig,_tmpSendCompletedDocumentToConfig,_tmpSendCompletedDocumentAsConfig,_tmpSendCompletionCertificateToConfig,_tmpIsAssignToSomeOneElseEnabled,_tmpIsSkipSigningEnabled,_tmpIsDownloadDocumentEnabled,_tmpIsEmailDocumentEnabled,_tmpRecipientAttachmentVisibilityConfig,_tmpIsRedirectionAllowed,_tmpSigningDocumentRedirectionUrl,_tmpDecliningDocumentRedirectionUrl,_tmpSkippingDocumentRedirectionUrl,_tmpIsFreeLicense,_tmpAppendRequestId,_tmpAppendActionId,_tmpEmailSms,_tmpSms,_tmpEmail,_tmpIsSequential,_tmpAllowVisibleSignReason,_tmpVisibleSignEnabled,_tmpAllowCustomReason,_tmpAllowPredefinedVisibleSignReason,_tmpPredefinedReasons)
        } else {
          // With no row, observers receive null, which is why the LiveData's element type is
          // nullable.
          _result = null
        }
        // return@createLiveData leaves only the lambda and hands the mapped value to the LiveData.
        // observeSettings itself has already returned by the time this runs.
        return@createLiveData _result
      } finally {
        // The cursor is closed after every recompute, even when mapping throws. The captured
        // statement is kept because the block can run again.
        _cursor.close()
      }
    }
  }

  /**
   * Performs the same first-row mapping as observeSettings, but synchronously on the caller's
   * thread, returning the value directly instead of through LiveData.
   */
  override fun getSettings(): DatabaseUserSettings? {
    val _sql: String = "SELECT * FROM UserSettings"
    // The statement is acquired per call and released in the finally below together with the
    // cursor.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // This throws IllegalStateException when called from a coroutine context inherited from a
    // suspending transaction while off that transaction's thread.
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // If these names do not match the table's columns, the lookup throws before any row is read,
      // and the finally still closes the cursor and releases the statement.
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTimeToCompleteInDays = getColumnIndexOrThrow(_cursor, "timeToCompleteInDays")
      val _cursorIndexOfAutomaticReminderInDays = getColumnIndexOrThrow(_cursor, "automaticReminderInDays")
      val _cursorIndexOfIsAutomaticReminderEnabled = getColumnIndexOrThrow(_cursor, "isAutomaticReminderEnabled")
      val _cursorIndexOfEnforceAuthentication = getColumnIndexOrThrow(_cursor, "enforceAuthentication")
      val _cursorIndexOfIsSmsAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isSmsAuthenticationEnabled")
      val _cursorIndexOfIsEmailAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isEmailAuthenticationEnabled")
      val _cursorIndexOfIsOfflineAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isOfflineAuthenticationEnabled")
      val _cursorIndexOfIsKBAAuthenticationEnabled = getColumnIndexOrThrow(_cursor, "isKBAAuthenticationEnabled")
      val _cursorIndexOfDocumentIdAdditionEnabled = getColumnIndexOrThrow(_cursor, "documentIdAdditionEnabled")
      val _cursorIndexOfDocumentIdPageConfig = getColumnIndexOrThrow(_cursor, "documentIdPageConfig")
      val _cursorIndexOfDocumentIdPositionConfig = getColumnIndexOrThrow(_cursor, "documentIdPositionConfig")
      val _cursorIndexOfSendCompletedDocumentToConfig = getColumnIndexOrThrow(_cursor, "sendCompletedDocumentToConfig")
      val _cursorIndexOfSendCompletedDocumentAsConfig = getColumnIndexOrThrow(_cursor, "sendCompletedDocumentAsConfig")
      val _cursorIndexOfSendCompletionCertificateToConfig = getColumnIndexOrThrow(_cursor, "sendCompletionCertificateToConfig")
      val _cursorIndexOfIsAssignToSomeOneElseEnabled = getColumnIndexOrThrow(_cursor, "isAssignToSomeOneElseEnabled")
      val _cursorIndexOfIsSkipSigningEnabled = getColumnIndexOrThrow(_cursor, "isSkipSigningEnabled")
      val _cursorIndexOfIsDownloadDocumentEnabled = getColumnIndexOrThrow(_cursor, "isDownloadDocumentEnabled")
      val _cursorIndexOfIsEmailDocumentEnabled = getColumnIndexOrThrow(_cursor, "isEmailDocumentEnabled")
      val _cursorIndexOfRecipientAttachmentVisibilityConfig = getColumnIndexOrThrow(_cursor, "recipientAttachmentVisibilityConfig")
      val _cursorIndexOfIsRedirectionAllowed = getColumnIndexOrThrow(_cursor, "isRedirectionAllowed")
      val _cursorIndexOfSigningDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "signingDocumentRedirectionUrl")
      val _cursorIndexOfDecliningDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "decliningDocumentRedirectionUrl")
      val _cursorIndexOfSkippingDocumentRedirectionUrl = getColumnIndexOrThrow(_cursor, "skippingDocumentRedirectionUrl")
      val _cursorIndexOfIsFreeLicense = getColumnIndexOrThrow(_cursor, "isFreeLicense")
      val _cursorIndexOfAppendRequestId = getColumnIndexOrThrow(_cursor, "appendRequestId")
      val _cursorIndexOfAppendActionId = getColumnIndexOrThrow(_cursor, "appendActionId")
      val _cursorIndexOfEmailSms = getColumnIndexOrThrow(_cursor, "emailSms")
      val _cursorIndexOfSms = getColumnIndexOrThrow(_cursor, "sms")
      val _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfIsSequential = getColumnIndexOrThrow(_cursor, "isSequential")
      val _cursorIndexOfAllowVisibleSignReason = getColumnIndexOrThrow(_cursor, "allowVisibleSignReason")
      val _cursorIndexOfVisibleSignEnabled = getColumnIndexOrThrow(_cursor, "visibleSignEnabled")
      val _cursorIndexOfAllowCustomReason = getColumnIndexOrThrow(_cursor, "allowCustomReason")
      val _cursorIndexOfAllowPredefinedVisibleSignReason = getColumnIndexOrThrow(_cursor, "allowPredefinedVisibleSignReason")
      val _cursorIndexOfPredefinedReasons = getColumnIndexOrThrow(_cursor, "predefinedReasons")
      // For example, an empty table returns null here without any column value being read.
      val _result: DatabaseUserSettings?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTimeToCompleteInDays: Int
        _tmpTimeToCompleteInDays = _cursor.getInt(_cursorIndexOfTimeToCompleteInDays)
        val _tmpAutomaticReminderInDays: Int
        _tmpAutomaticReminderInDays = _cursor.getInt(_cursorIndexOfAutomaticReminderInDays)
        // updateGeneralSettings and updateAuthSettings write their flags as 1 or 0, which read
        // back here as true and false.
        val _tmpIsAutomaticReminderEnabled: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomaticReminderEnabled)
        _tmpIsAutomaticReminderEnabled = _tmp != 0
        val _tmpEnforceAuthentication: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnforceAuthentication)
        _tmpEnforceAuthentication = _tmp_1 != 0
        val _tmpIsSmsAuthenticationEnabled: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSmsAuthenticationEnabled)
        _tmpIsSmsAuthenticationEnabled = _tmp_2 != 0
        val _tmpIsEmailAuthenticationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailAuthenticationEnabled)
        _tmpIsEmailAuthenticationEnabled = _tmp_3 != 0
        val _tmpIsOfflineAuthenticationEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOfflineAuthenticationEnabled)
        _tmpIsOfflineAuthenticationEnabled = _tmp_4 != 0
        val _tmpIsKBAAuthenticationEnabled: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsKBAAuthenticationEnabled)
        _tmpIsKBAAuthenticationEnabled = _tmp_5 != 0
        val _tmpDocumentIdAdditionEnabled: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDocumentIdAdditionEnabled)
        _tmpDocumentIdAdditionEnabled = _tmp_6 != 0
        // Config codes are copied as stored; a value written as 3 by updateGeneralSettings comes
        // back as 3.
        val _tmpDocumentIdPageConfig: Int
        _tmpDocumentIdPageConfig = _cursor.getInt(_cursorIndexOfDocumentIdPageConfig)
        val _tmpDocumentIdPositionConfig: Int
        _tmpDocumentIdPositionConfig = _cursor.getInt(_cursorIndexOfDocumentIdPositionConfig)
        val _tmpSendCompletedDocumentToConfig: Int
        _tmpSendCompletedDocumentToConfig = _cursor.getInt(_cursorIndexOfSendCompletedDocumentToConfig)
        val _tmpSendCompletedDocumentAsConfig: Int
        _tmpSendCompletedDocumentAsConfig = _cursor.getInt(_cursorIndexOfSendCompletedDocumentAsConfig)
        val _tmpSendCompletionCertificateToConfig: Int
        _tmpSendCompletionCertificateToConfig = _cursor.getInt(_cursorIndexOfSendCompletionCertificateToConfig)
        val _tmpIsAssignToSomeOneElseEnabled: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsAssignToSomeOneElseEnabled)
        _tmpIsAssignToSomeOneElseEnabled = _tmp_7 != 0
        val _tmpIsSkipSigningEnabled: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSkipSigningEnabled)
        _tmpIsSkipSigningEnabled = _tmp_8 != 0
        val _tmpIsDownloadDocumentEnabled: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDownloadDocumentEnabled)
        _tmpIsDownloadDocumentEnabled = _tmp_9 != 0
        val _tmpIsEmailDocumentEnabled: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsEmailDocumentEnabled)
        _tmpIsEmailDocumentEnabled = _tmp_10 != 0
        val _tmpRecipientAttachmentVisibilityConfig: Int
        _tmpRecipientAttachmentVisibilityConfig = _cursor.getInt(_cursorIndexOfRecipientAttachmentVisibilityConfig)
        val _tmpIsRedirectionAllowed: Boolean
        val _tmp_11: Int
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsRedirectionAllowed)
        _tmpIsRedirectionAllowed = _tmp_11 != 0
        // The three redirection URLs are read as text straight from their columns.
        val _tmpSigningDocumentRedirectionUrl: String
        _tmpSigningDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfSigningDocumentRedirectionUrl)
        val _tmpDecliningDocumentRedirectionUrl: String
        _tmpDecliningDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfDecliningDocumentRedirectionUrl)
        val _tmpSkippingDocumentRedirectionUrl: String
        _tmpSkippingDocumentRedirectionUrl = _cursor.getString(_cursorIndexOfSkippingDocumentRedirectionUrl)
        val _tmpIsFreeLicense: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsFreeLicense)
        _tmpIsFreeLicense = _tmp_12 != 0
        val _tmpAppendRequestId: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfAppendRequestId)
        _tmpAppendRequestId = _tmp_13 != 0
        val _tmpAppendActionId: Boolean
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfAppendActionId)
        _tmpAppendActionId = _tmp_14 != 0
        val _tmpEmailSms: Boolean
        val _tmp_15: Int
        _tmp_15 = _cursor.getInt(_cursorIndexOfEmailSms)
        _tmpEmailSms = _tmp_15 != 0
        val _tmpSms: Boolean
        val _tmp_16: Int
        _tmp_16 = _cursor.getInt(_cursorIndexOfSms)
        _tmpSms = _tmp_16 != 0
        val _tmpEmail: Boolean
        val _tmp_17: Int
        _tmp_17 = _cursor.getInt(_cursorIndexOfEmail)
        _tmpEmail = _tmp_17 != 0
        val _tmpIsSequential: Boolean
        val _tmp_18: Int
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsSequential)
        _tmpIsSequential = _tmp_18 != 0
        val _tmpAllowVisibleSignReason: Boolean
        val _tmp_19: Int
        _tmp_19 = _cursor.getInt(_cursorIndexOfAllowVisibleSignReason)
        _tmpAllowVisibleSignReason = _tmp_19 != 0
        val _tmpVisibleSignEnabled: Boolean
        val _tmp_20: Int
        _tmp_20 = _cursor.getInt(_cursorIndexOfVisibleSignEnabled)
        _tmpVisibleSignEnabled = _tmp_20 != 0
        val _tmpAllowCustomReason: Boolean
        val _tmp_21: Int
        _tmp_21 = _cursor.getInt(_cursorIndexOfAllowCustomReason)
        _tmpAllowCustomReason = _tmp_21 != 0
        val _tmpAllowPredefinedVisibleSignReason: Boolean
        val _tmp_22: Int
        _tmp_22 = _cursor.getInt(_cursorIndexOfAllowPredefinedVisibleSignReason)
        _tmpAllowPredefinedVisibleSignReason = _tmp_22 != 0
        val _tmpPredefinedReasons: String
        _tmpPredefinedReasons = _cursor.getString(_cursorIndexOfPredefinedReasons)
        // Adding a field to DatabaseUserSettings needs a column lookup, a read and an argument
        // here, and the same three edits in observeSettings, because the two mappings are separate
        // copies.
        _result = DatabaseUserSettings(_tmpId,_tmpTimeToCompleteInDays,_tmpAutomaticReminderInDays,_tmpIsAutomaticReminderEnabled,_tmpEnforceAuthentication,_tmpIsSmsAuthenticationEnabled,_tmpIsEmailAuthenticationEnabled,_tmpIsOfflineAuthenticationEnabled,_tmpIsKBAAuthenticationEnabled,_tmpDocumentIdAdditionEnabled,_tmpDocumentIdPageConfig,_tmpDocumentIdPositionConfig,_tmpSendCompletedDocumentToConfig,_tmpSendCompletedDocumentAsConfig,_tmpSendCompletionCertificateToConfig,_tmpIsAssignToSomeOneElseEnabled,_tmpIsSkipSigningEnabled,_tmpIsDownloadDocumentEnabled,_tmpIsEmailDocumentEnabled,_tmpRecipientAttachmentVisibilityConfig,_tmpIsRedirectionAllowed,_tmpSigningDocumentRedirectionUrl,_tmpDecliningDocumentRedirectionUrl,_tmpSkippingDocumentRedirectionUrl,_tmpIsFreeLicense,_tmpAppendRequestId,_tmpAppendActionId,_tmpEmailSms,_tmpSms,_tmpEmail,_tmpIsSequential,_tmpAllowVisibleSignReason,_tmpVisibleSignEnabled,_tmpAllowCustomReason,_tmpAllowPredefinedVisibleSignReason,_tmpPredefinedReasons)
      } else {
        _result = null
      }
      // The return inside try still runs the finally, so the cursor and statement are freed before
      // the caller sees the result.
      return _result
    } finally {
      // The cursor is closed first and the statement is then released for reuse, on both the
      // normal and the exception path.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Binds arguments at positions 1 to 15 in parameter order, with Booleans as 1 or 0 and Ints
   * widened to Long, then runs the shared statement once inside a transaction. Reordering the
   * parameters means reordering the statement's placeholders as well.
   */
  override fun updateGeneralSettings(
    timeToCompleteInDays: Int,
    automaticReminderInDays: Int,
    isAutomaticReminderEnabled: Boolean,
    enforceAuthentication: Boolean,
    isSmsAuthenticationEnabled: Boolean,
    isEmailAuthenticationEnabled: Boolean,
    isOfflineAuthenticationEnabled: Boolean,
    isKBAAuthenticationEnabled: Boolean,
    documentIdPageConfig: Int,
    documentIdPositionConfig: Int,
    sendCompletedDocumentToConfig: Int,
    sendCompletedDocumentAsConfig: Int,
    sendCompletionCertificateToConfig: Int,
    documentIdAdditionEnabled: Boolean,
    isAssignToSomeOneElseEnabled: Boolean,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __updateAdapterOfDatabaseUserSettings_1.acquire()
    // _argIndex is set explicitly before each bind. For example, isAutomaticReminderEnabled = true
    // binds 1L at position 3, and false binds 0L.
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, timeToCompleteInDays.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, automaticReminderInDays.toLong())
    _argIndex = 3
    val _tmp: Int = if (isAutomaticReminderEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 4
    val _tmp_1: Int = if (enforceAuthentication) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    val _tmp_2: Int = if (isSmsAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 6
    val _tmp_3: Int = if (isEmailAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_3.toLong())
    _argIndex = 7
    val _tmp_4: Int = if (isOfflineAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_4.toLong())
    _argIndex = 8
    val _tmp_5: Int = if (isKBAAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_5.toLong())
    _argIndex = 9
    // documentIdPageConfig through sendCompletionCertificateToConfig fill positions 9 to 13 as
    // given, with no range checks.
    _stmt.bindLong(_argIndex, documentIdPageConfig.toLong())
    _argIndex = 10
    _stmt.bindLong(_argIndex, documentIdPositionConfig.toLong())
    _argIndex = 11
    _stmt.bindLong(_argIndex, sendCompletedDocumentToConfig.toLong())
    _argIndex = 12
    _stmt.bindLong(_argIndex, sendCompletedDocumentAsConfig.toLong())
    _argIndex = 13
    _stmt.bindLong(_argIndex, sendCompletionCertificateToConfig.toLong())
    _argIndex = 14
    // documentIdAdditionEnabled goes to position 14 because positions follow this method's
    // parameters, not the column order the readers above use.
    val _tmp_6: Int = if (documentIdAdditionEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_6.toLong())
    _argIndex = 15
    val _tmp_7: Int = if (isAssignToSomeOneElseEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_7.toLong())
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is discarded. If UserSettings has no row, for instance before any
        // insertSettings, the update changes nothing and reports no error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The release sits in the outer finally, so the statement is returned even if
      // beginTransaction throws.
      __updateAdapterOfDatabaseUserSettings_1.release(_stmt)
    }
  }

  /**
   * Binds eleven arguments at positions 1 to 11 in parameter order and runs the second shared
   * statement once in its own transaction. Flags become 1 or 0, and the Int and String arguments
   * are bound as given.
   */
  override fun updateAuthSettings(
    isSmsAuthenticationEnabled: Boolean,
    isEmailAuthenticationEnabled: Boolean,
    isOfflineAuthenticationEnabled: Boolean,
    isKBAAuthenticationEnabled: Boolean,
    enforceAuthenticationMode: Int,
    isRedirectionAllowed2: Boolean,
    signingDocumentRedirectionUrl: String,
    decliningDocumentRedirectionUrl: String,
    skippingDocumentRedirectionUrl: String,
    isFreeLicense: Boolean,
    appendRequestId: Boolean,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __updateAdapterOfDatabaseUserSettings_2.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (isSmsAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (isEmailAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isOfflineAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 4
    val _tmp_3: Int = if (isKBAAuthenticationEnabled) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_3.toLong())
    _argIndex = 5
    // enforceAuthenticationMode is bound as a raw Int and not reduced to 1 or 0, so a mode of 2 is
    // written as 2.
    _stmt.bindLong(_argIndex, enforceAuthenticationMode.toLong())
    _argIndex = 6
    val _tmp_4: Int = if (isRedirectionAllowed2) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_4.toLong())
    _argIndex = 7
    // The URL parameters are non-null Strings, so positions 7 to 9 never receive SQL NULL.
    _stmt.bindString(_argIndex, signingDocumentRedirectionUrl)
    _argIndex = 8
    _stmt.bindString(_argIndex, decliningDocumentRedirectionUrl)
    _argIndex = 9
    _stmt.bindString(_argIndex, skippingDocumentRedirectionUrl)
    _argIndex = 10
    // isFreeLicense and appendRequestId take the last two positions, 10 and 11, as 1 or 0.
    val _tmp_5: Int = if (isFreeLicense) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_5.toLong())
    _argIndex = 11
    val _tmp_6: Int = if (appendRequestId) 1 else 0
    _stmt.bindLong(_argIndex, _tmp_6.toLong())
    try {
      __db.beginTransaction()
      try {
        // This runs in a transaction separate from updateGeneralSettings, so calling both methods
        // commits twice. A caller that needs both applied together must wrap the two calls in an
        // outer transaction.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Returning the statement here lets the next updateAuthSettings call acquire it again.
      __updateAdapterOfDatabaseUserSettings_2.release(_stmt)
    }
  }
}
