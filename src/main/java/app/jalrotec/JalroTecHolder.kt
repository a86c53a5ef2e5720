package app.jalrotec

import com.zoho.sign.sdk.profile.fragments.ZSSDKJalroTecActivity

/** The drawing pad a colour picker dialog reports its choice to. */
class JalroTecHolder(val activity: ZSSDKJalroTecActivity)
