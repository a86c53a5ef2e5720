package app.contract.viewmodel

/**
 * The approval view model's private cache holder. ApprovalViewModel only creates one; nothing
 * reads or writes it yet.
 */
class ShapeResult
