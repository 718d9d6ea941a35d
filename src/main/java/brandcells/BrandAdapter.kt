package brandcells

import adapters.MultiTypeListAdapter

/**
 * The brands screen's lists, as it names them: MultiTypeListAdapter in its brands modes (3, the
 * grid's cells; 4, the search's cards).
 */
typealias BrandAdapter = MultiTypeListAdapter
