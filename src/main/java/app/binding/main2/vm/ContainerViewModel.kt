package app.binding.main2.vm

import app.binding.generated.nodes.BaseViewModel

/** The model of a page that only hosts another page's fragment: it keeps no state of its own. */
class ContainerViewModel : BaseViewModel()
