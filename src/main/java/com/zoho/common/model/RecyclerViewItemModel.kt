package com.zoho.common.model

/**
 * A custom item model for recycler views
 */
open class RecyclerViewItemModel
