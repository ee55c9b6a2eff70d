/*
 * Captures ApiResponse<AppConfig> as a runtime Type for Gson parsing in loadPageList.
 */
package app.feature.config.core.remote.repo.impl

import com.google.gson.reflect.TypeToken
import binding.model.AppConfig
import app.feature.config.data.remote.response.ApiResponse

class PageListTypeToken : TypeToken<ApiResponse<AppConfig>>()
