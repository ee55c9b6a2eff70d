/*
 * Shows a dialog that cannot be cancelled, with terms text and two vertical lists, and records
 * whether the user accepts or closes it. createBinding builds the layout and button listeners
 * before onActivityCreated uses the lateinit binding to attach the view model, link handling and
 * adapters. Accepting logs an event, plays an animation, waits 500 ms, then sets result -1, stores
 * one timestamp in two places, releases the proxy handler and dismisses. Closing logs an event,
 * sets result -2 and dismisses at once.
 */
package app.home.card

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.codec.strings.impl.core.StringDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.service.support.DeviceConfig as DeviceConfig2
import app.feature.core.common.bridge.ProxyHandler
import app.home.card.databinding.DetailItemBinding
import app.home.card.databinding.InfoDialogBinding
import app.home.card.databinding.InfoItemBinding
import app.settings.store.SettingsStore
import app.ui.viewcache.ViewCacheFragment
import app.collect.BaseRecyclerAdapter
import app.collect.BindingViewHolder
import app.ui.base.ScreenMetrics
import com.mv.bl.ByteStringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InfoDialogFragment : ViewCacheFragment() {

  private lateinit var binding: InfoDialogBinding
  /**
   * Scoped to the hosting activity rather than this fragment, so the instance outlives the dialog.
   * It is first created on access in onActivityCreated.
   */
  private val linkViewModel by lazy {
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
      .get(LinkTextViewModel::class.java)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
    ViewDataBinding {
    // The binding is kept in the field so later callbacks and the coroutine can reach its views.
    binding = InfoDialogBinding.inflate(inflater, container, false).also {
      it.acceptButton.setOnClickListener {
        Analytics.logEventDirect(
          ByteStringCodec.decode(
            byteArrayOf(),
            130
          ), mapOf(
            ByteStringCodec.decode(byteArrayOf(), 32) to ByteStringCodec
              .decode(byteArrayOf(), 69)
          )
        )
        playAnimationAndDismiss()
      }
      it.closeButton.setOnClickListener {
        Analytics.logEventDirect(
          StringDecoder.decodeString(
            byteArrayOf(),
            69
          ),
          mapOf(
            ByteStringCodec.decode(byteArrayOf(), 182) to ByteStringCodec.decode(
              byteArrayOf(), 150
            )
          )
        )
        // -2 marks a close without acceptance and -1 marks acceptance, so the caller can tell the
        // two apart.
        setResultCode(-2)
        // Unlike dismiss, this does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
      }
    }
    return binding
  }

  override fun getDialogWidth(): Int {
    val screenWidth = ScreenMetrics.getScreenWidth()
    // For example, a 1080 px screen gives 1080 × 0.86 = 928.8, which rounds to 929 px.
    return (screenWidth * 0.86f).roundToInt()
  }


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    Analytics.logEventDirect(StringDecoder.decodeString(byteArrayOf(), 80), mapOf(
      StringDecoder.decodeString(
        byteArrayOf(),
        54
      ) to StringDecoder.decodeString(byteArrayOf(), 69)
    ))
    binding.viewModel = linkViewModel
    linkViewModel.refreshTexts()
    // Without LinkMovementMethod, link spans in the terms text still render but do not respond to
    // taps.
    binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    val items =
      arrayOf<String>().mapIndexed { _, s ->
        CardResolver.resolve(s)
      }
    val indexList = ItemListProvider.getItems()
    binding.indexList.let {
      it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      // toMutableList makes a new list, so changes made through the adapter do not reach the
      // provider's list.
      it.adapter = IndexAdapter(requireContext(), indexList.toMutableList())
    }
    binding.itemList.let {
      it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      it.adapter = ItemAdapter(requireContext(), items.toMutableList())
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and outside touches then do nothing, so only the two buttons close the dialog.
    isCancelable = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Plays the animation, waits briefly, then records the acceptance and closes.
  private fun playAnimationAndDismiss() {
    // Runs on Main because it touches views. The delay lets the animation show before dismissal.
    // If the scope is cancelled during the delay, nothing is recorded.
    scope().launch(Dispatchers.Main) {
      binding.animationView.playAnimation()
      delay(500)
      dismissAndRecord()
    }
  }

  /**
   * One timestamp is read once and written to both stores, so they hold the same value. Dismissal
   * comes last, after the result and state are set.
   */
  private fun dismissAndRecord() {
    setResultCode(-1)
    val time = System.currentTimeMillis()
    SettingsStore.getInstance().setSessionTimeout(time)
    DeviceConfig2.setDelay(time)
    ProxyHandler.release()
    dismissAllowingStateLoss()
  }

  class ItemAdapter(context: Context, list: MutableList<ConsentItemData>) :
    BaseRecyclerAdapter<ItemViewHolder, ConsentItemData>(context, list) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
      // If getItem returns null, the row is left without a bound item.
      getItem(position)?.let { holder.onItemBound(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      return ItemViewHolder(InfoItemBinding.inflate(getLayoutInflater(), parent, false))
    }
  }

  class IndexAdapter(context: Context, list: MutableList<LabeledIndex>) :
    BaseRecyclerAdapter<IndexViewHolder, LabeledIndex>(context, list) {
    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
      getItem(position)?.let {
      holder.onItemBound(it, position)
    }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
      return IndexViewHolder(DetailItemBinding.inflate(getLayoutInflater(), parent, false))
    }
  }

  class ItemViewHolder(binding: InfoItemBinding) :
    BindingViewHolder<ConsentItemData, InfoItemBinding>(binding) {
    override fun onItemBound(item: ConsentItemData, position: Int) {
      this.binding.item = item
      // Applies the new item immediately, so a recycled row does not briefly show its previous
      // item.
      this.binding.executePendingBindings()
    }
  }

  class IndexViewHolder(binding: DetailItemBinding) :
    BindingViewHolder<LabeledIndex, DetailItemBinding>(binding) {
    override fun onItemBound(item: LabeledIndex, position: Int) {
      this.binding.item = item
      this.binding.executePendingBindings()
    }

  }


  companion object {
    @JvmStatic
    fun newInstance(): InfoDialogFragment = InfoDialogFragment().apply {
      arguments = Bundle()
    }
  }
}
