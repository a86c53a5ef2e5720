package app.contract.viewmodel

data class MessageAndTime(val initial: String?, val message: String, val zuid: Long?, val time: String) {
	// Hashing and printing take time before zuid, unlike the constructor order
	override fun hashCode(): Int {
		var result = initial?.hashCode() ?: 0
		result = result * 31 + message.hashCode()
		result = result * 31 + time.hashCode()
		// zuid is folded in last, so reordering these steps would change the hash values.
		return result * 31 + (zuid?.hashCode() ?: 0)
	}

	override fun toString(): String =
		"MessageAndTime(initial=$initial, message=$message, time=$time, zuid=$zuid)"
}
