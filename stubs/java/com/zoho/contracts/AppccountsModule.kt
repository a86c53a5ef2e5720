// Stand-in for the accounts SDK's Koin module (AppccountsModule.module(appType)) and its app type
// enum. Nothing in the app resolves a dependency from Koin, so the module declares no definitions.
package com.zoho.contracts

import org.koin.core.module.Module
import org.koin.dsl.module

enum class AppType { Recruit }

object AppccountsModule {
    fun module(appType: AppType): Module = module { }
}
