/*
 * Wraps one SDK instance behind the read-only signSdk property.
 */
package sign.flow2

import com.zoho.sign.sdk.ZSSDK

class SignSdkHolder(val signSdk: ZSSDK)
