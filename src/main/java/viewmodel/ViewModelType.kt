package viewmodel

/**
 * Which request the sign editor has open; the editor picks it from its extras (template wins over
 * has-to-sign) and fetches, observes and labels by it in this order.
 */
enum class ViewModelType {
    SENT,
    RECEIVED,
    TEMPLATE,
}
