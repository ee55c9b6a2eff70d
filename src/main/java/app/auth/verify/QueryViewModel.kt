package app.auth.verify

import androidx.lifecycle.MutableLiveData
import app.binding.generated.nodes.BaseViewModel

class QueryViewModel : BaseViewModel() {

    private var query = ""
    private var submittedQuery = ""
    val emptyState by lazy {
        MutableLiveData(true)
    }

    fun setQuery(string: String) {
        query = string
        // Any edit, even retyping the same text, makes isSubmitted false until submitQuery runs
        // again.
        submittedQuery = ""
        emptyState.postValue(string.isEmpty())
    }

    fun submitQuery(string: String) {
        submittedQuery = string
    }

    /**
     * Example: setQuery("a") then submitQuery("a") gives true, while an empty query is never
     * submitted.
     */
    fun isSubmitted() = (query != "") && (query == submittedQuery)

}
