package com.zoho.contract.model.emptystatehandler

/**
 * The value two empty-state bindings accept for their emptyStateHandler variable; they only cast it
 * and keep nothing of it.
 */
class EmptyStateHandler
