/*
 * Shows the label/detail pairs from AboutInfoProvider as a list of text items. createBinding
 * stores the binding that recyclerView and onActivityCreated read later, so it must run before
 * either of them.
 */
package app.client.feature.ads.format

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.codec.text.strings.StringDecoder
import app.data.about.AboutInfoProvider
import app.feature.tools.main.binding.FragmentPairListBinding

class PairListFragment : ItemListFragment() {

    /**
     * Reading this before createBinding assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPairListBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>()
        // Each entry is split into label and detail, and one PairItem is added per entry in
        // provider order.
        for ((label, detail) in AboutInfoProvider
            .getInfoEntries(requireContext()))
            list.appendItem(PairItem(requireContext(), label, detail))
        return list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : ViewDataBinding {
        // Passing false leaves attaching the inflated view to the caller of createBinding.
        binding = FragmentPairListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        // The binding exists here because createBinding ran during view creation.
        binding.title = StringDecoder.decodeString(byteArrayOf(), 98)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PairItem(
        context: Context,
        val label2: String,
        val detail: String
    ) : TextItem(label2) {
        /**
         * The row text is the detail, while label2 goes to the TextItem constructor.
         */
        override suspend fun computeText(): CharSequence {
            return detail
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PairListFragment {
            // The arguments bundle is empty, so the fragment depends on no arguments.
            val bundle = Bundle()
            val fragment = PairListFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 155)
    }
}
