package com.zoho.contract.model.editcontact

import androidx.annotation.Keep

/**
 * Answer to a counterparty contact update (PUT/DELETE counterpartyusers/{email}/). Callers read
 * only its type, which names the outcome (for example a concurrent update).
 */
@Keep
data class EditCOntactResponse(
    val type: String?
)
