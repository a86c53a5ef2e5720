/*
 * Wraps one SDK instance, exposed through the read-only signSdk property.
 */
package sign.flow2

import com.zoho.sign.sdk.ZSSDK

class SignSdkWrapper(val signSdk: ZSSDK)
