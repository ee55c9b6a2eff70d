/*
 * Shows records in a vertical list, twenty per page, and fetches further pages as the user scrolls
 * down. createBinding inflates the layout and calls setupRecyclerView, which attaches the adapter
 * and the scroll listener and then asks for page 0. Every load goes through loadPage. It fetches a
 * range from RecordRepository inside scope(), then switches to the main thread to append the
 * results to items and redraw. The loading flag is set before each fetch and cleared after it, so
 * the scroll listener starts no second load while one is pending.
 */
package app.client.feature.ads.format

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.viewcache.ViewCacheFragment
import app.feature.work.data.local.log.Record
import app.feature.work.data.local.log.RecordRepository
import app.feature.records.main.databinding.FragmentListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Paged list of records that loads the next page while scrolling down.
 */
class ItemListFragment3 : ViewCacheFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ItemListFragment3 {
            val args = Bundle()
            val fragment = ItemListFragment3()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentListBinding

    /**
     * Built on first access, and each Record row is drawn by TextItemDelegate.
     */
    private val adapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(Record::class, TextItemDelegate())
        return@lazy adapter
    }

    private var page = 0
    private var loading = false
    private val items: MutableList<Record> = ArrayList()

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls cannot reveal new rows, so they never start a load.
                if (dy < 0) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 40 rows loaded, a load starts when row 36 is the last fully visible row;
                // the check must match that position exactly.
                val totalItemCount = layoutManager.itemCount
                // Load the next page once the fourth-to-last item is fully visible.
                if (!loading && layoutManager.findLastCompletelyVisibleItemPosition() == totalItemCount - 4) {
                    loadPage(true)
                }
            }
        })
        loadInitial()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentListBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun loadInitial() {
        loadPage(false)
    }

    private fun loadPage(loadMore: Boolean) {
        loading = true
        scope().launch {
            // The page number moves even when the fetch returns null, so the next load asks for
            // the page after it.
            if (loadMore){
                page++
            } else {
                page = 0
            }
            val items2 = RecordRepository.loadRange(page, 20)
            withContext(Dispatchers.Main){
                items2?.let {
                    this@ItemListFragment3.items.addAll(it)
                    adapter.items = this@ItemListFragment3.items
                    adapter.notifyDataSetChanged()
                }
                // Cleared even when no records arrived, so later scrolls can load again.
                loading = false
            }

        }

    }

}
