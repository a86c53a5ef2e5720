package app.iam.dao

/**
 * Rows of iam_portal_detail. Room builds the implementation (PortalDetailDaoImpl).
 */
interface IamPortalDetailDao
