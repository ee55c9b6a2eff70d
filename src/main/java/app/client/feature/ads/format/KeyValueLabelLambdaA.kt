/*
 * Formats an ad scene as title, colon, description; title Home and description Banner give
 * Home:Banner.
 */
package app.client.feature.ads.format

import app.sdk.remote.binding.config.model.AdSettings

object KeyValueLabelLambdaA : (AdSettings.AdScene)->CharSequence {
    override fun invoke(p1: AdSettings.AdScene): CharSequence {
        return "${p1.title}:${p1.description}"
    }
}
