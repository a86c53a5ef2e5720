package com.zoho.contracts

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin modules started by ContractsApplication. The app resolves its dependencies through Hilt, not
 * Koin, so these declare no definitions.
 */
object BaseComponent {
    val baseComponent: Module = module { }
}

val appModule: Module = module { }
