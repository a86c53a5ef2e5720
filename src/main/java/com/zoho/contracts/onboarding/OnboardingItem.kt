/*
 * Holds a title, a description and an Int image; @Keep protects it from shrinking.
 */
package com.zoho.contracts.onboarding

import androidx.annotation.Keep

@Keep
data class OnboardingItem(val title: String, val description: String, val image: Int)
