/*
 * Receives a link opened in the app, turns its path into launch extras and forwards them to the
 * landing screen when a session is logged in or to onboarding otherwise, then finishes.
 * parseInviteUrl decides whether the path is an invite and extracts its second segment, and
 * buildInviteExtras turns that result into extras keys. When the intent carries no data URI,
 * nothing is forwarded.
 */
package com.zoho.contracts.com.zoho.contracts.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import app.applock2.AppLockGuardActivity
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.onboarding.OnboardingActivity
import ui.compose.ComposeConstants

class DeepLinkingActivity: AppLockGuardActivity() {

    /**
     * Path segment that marks a link as an invite; parseInviteUrl compares it exactly, so case
     * matters.
     */
    private val inviteKeyword: String = "invite"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ComposeConstants.defaultLayoutOptions)
        val intent = intent
        val action = intent.action
        val data = intent.data

        try {
            if (data != null) {
                // Both branches attach the same extras built from the data URI and finish this
                // activity right after launching.
                if (iamManager.isLoggedIn) {
                    val intentUrl = Intent(this, ContractsLandingScreen::class.java)
                    intentUrl.putExtras(buildInviteExtras(data))
                    startActivity(intentUrl, null)
                    finish()
                } else {
                    val onBoardActivity = Intent(this, OnboardingActivity::class.java)
                    onBoardActivity.putExtras(buildInviteExtras(data))
                    startActivity(onBoardActivity, null)
                    finish()
                }

                //Remove the extras of the received intent
                val mIntent = this.intent
                // Removes every extra key from the received intent; the forwarded intent is
                // unaffected because its Bundle was built from the data URI, not from these
                // extras.
                mIntent?.let { intention ->
                    intention.extras?.let { bundle ->
                        bundle.keySet()?.let { allkey ->
                            for (key in allkey) {
                                this.intent.removeExtra(key)
                            }
                        }

                    }
                }
                finish()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Invite links get the join flag plus the extracted segment, and any other link gets only the
     * generic flag. If parsing throws, an empty Bundle is returned, so the target screen gets no
     * link extras at all.
     */
    private fun buildInviteExtras(uri: Uri): Bundle {
        return try {
            val extras = Bundle()
            val (isJoin, url) = parseInviteUrl(uri)
            if (isJoin) {
                extras.putBoolean("IS JOIN INVITE URL", true)
                extras.putString("INVITE URL", url)
            } else {
                // other deep-link URLs  pass through with a generic flag
                extras.putBoolean("isDeepLinkedUrl", true)
            }
            extras
        } catch (ex: Exception) {
            Bundle(0)
        }
    }

    /**
     * Example: path /invite/abc123 gives segments [invite, abc123] and returns (true, "abc123");
     * /docs/42 returns (false, null); a one-segment path such as /invite returns (false, null)
     * before the keyword is checked.
     */
    private fun parseInviteUrl(uri: Uri): Pair<Boolean, String?> {
        if (uri.path == null || uri.pathSegments.size < 2) return Pair(false, null)
        val firstValid = uri.pathSegments.firstOrNull { it.isNotEmpty() }  // first non-empty path segment
        return if (firstValid == inviteKeyword) {
            Pair(true, uri.pathSegments[1])
        } else {
            Pair(false, null)
        }
    }

}
